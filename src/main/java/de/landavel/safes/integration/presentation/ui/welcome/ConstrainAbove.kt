package de.landavel.safes.integration.presentation.ui.welcome

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAbove(
    private val belowRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * No top link: the element's bottom sits 24.dp above the referenced top, and it extends upward
     * by its own height.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(belowRef.top, 24.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
