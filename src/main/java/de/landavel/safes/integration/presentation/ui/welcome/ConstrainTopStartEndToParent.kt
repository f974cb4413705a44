/*
 * Anchors an element to the parent's top edge with no margin and centres it horizontally by
 * linking start and end to the parent.
 */
package de.landavel.safes.integration.presentation.ui.welcome

import androidx.constraintlayout.compose.ConstrainScope

internal data object ConstrainTopStartEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
