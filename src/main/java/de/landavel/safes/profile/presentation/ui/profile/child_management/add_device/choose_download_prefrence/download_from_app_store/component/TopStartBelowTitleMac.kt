/*
 * Places an element just below titleMac and aligns it to the parent's start edge. No end
 * constraint is set.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopStartBelowTitleMac(private val titleMac: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The vertical position follows titleMac's bottom, so changes to titleMac's height push
        // this element down.
        constrainAs.top.linkTo(titleMac.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
