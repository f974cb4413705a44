/*
 * Pins an element, centred horizontally, with its bottom edge 24.dp above the parent's bottom;
 * stateless, so one shared object serves every use.
 */
package de.landavel.safes.integration.presentation.ui.welcome

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal data object ConstrainBottomToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 24.dp)
    }
}
