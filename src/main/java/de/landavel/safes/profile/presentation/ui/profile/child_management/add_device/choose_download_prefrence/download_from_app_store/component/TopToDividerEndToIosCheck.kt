/*
 * Places an element below topDivider with its end against iosCheck's start, so it sits just before
 * iosCheck, under the divider.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Both references must come from the same ConstraintLayout as the element being constrained.
 */
internal class TopToDividerEndToIosCheck(
    private val topDivider: ConstrainedLayoutReference,
    private val iosCheck: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topDivider.bottom)
        constrainAs.end.linkTo(iosCheck.start)
    }
}
