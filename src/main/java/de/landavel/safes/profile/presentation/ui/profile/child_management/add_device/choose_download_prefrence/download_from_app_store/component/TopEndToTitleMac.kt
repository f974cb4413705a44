/*
 * Places an element at the parent's top with its end against titleMac's start, so it sits just
 * before titleMac.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopEndToTitleMac(private val titleMac: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        // The anchor is titleMac rather than the parent, so this element moves whenever titleMac
        // moves.
        constrainAs.end.linkTo(titleMac.start)
    }
}
