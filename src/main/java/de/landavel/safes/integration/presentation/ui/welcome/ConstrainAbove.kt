package de.landavel.safes.integration.presentation.ui.welcome

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBottomToBox(
    private val boxRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * No top link: the element's bottom lines up with the referenced bottom, and it extends upward
     * by its own height.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(boxRef.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
