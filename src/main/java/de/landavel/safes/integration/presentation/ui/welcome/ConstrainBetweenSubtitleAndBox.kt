/*
 * Fits an element into the vertical gap between a subtitle reference and a reference below it,
 * centred horizontally in the parent.
 */
package de.landavel.safes.integration.presentation.ui.welcome

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenSubtitleAndBox(
    private val subtitleRef: ConstrainedLayoutReference,
    private val boxRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(subtitleRef.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(boxRef.top)
        // Wrap-content height keeps the element's own size, so with both vertical edges linked it
        // is centred in the gap instead of stretched.
        constrainAs.height = Dimension.wrapContent
    }
}
