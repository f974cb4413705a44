/*
 * Stretches the constrained composable to the parent's full width and pins its bottom edge to the
 * parent's bottom.
 */
package de.landavel.safes.presentation.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BottomOverlayConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.width = Dimension.matchParent
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

}
