package de.landavel.safes.presentation.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Links top and bottom to the parent, fills the height between them
 * and matches the parent width.
 */
internal object FillParentConstraints : (ConstrainScope) -> Unit {
    /**
     * fillToConstraints spans only between linked anchors, so the height depends on top and bottom
     * both being linked to the parent.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.matchParent
    }
}
