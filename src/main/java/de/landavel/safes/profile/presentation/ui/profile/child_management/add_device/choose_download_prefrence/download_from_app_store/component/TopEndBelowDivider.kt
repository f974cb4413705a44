/*
 * Places an element just below topDivider and aligns it to the parent's end edge. No start
 * constraint is set, so it stays on the end side.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * topDivider must be a reference from the same ConstraintLayout as the element this block is
 * applied to.
 */
internal class TopEndBelowDivider(private val topDivider: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topDivider.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
