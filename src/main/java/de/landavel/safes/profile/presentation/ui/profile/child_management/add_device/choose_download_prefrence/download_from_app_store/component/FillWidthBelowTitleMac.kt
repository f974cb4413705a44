/*
 * Places an element directly below titleMac, with its start and end linked to the parent, so at
 * its default width it is centred horizontally.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Implementing (ConstrainScope) -> Unit lets an instance be passed where constrainAs expects its
 * constraint block.
 */
internal class FillWidthBelowTitleMac(private val titleMac: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(titleMac.bottom)
    }
}
