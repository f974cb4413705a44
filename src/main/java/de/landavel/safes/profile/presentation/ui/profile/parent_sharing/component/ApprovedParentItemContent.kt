/*
 * Hosts the approved parent row in a ConstraintLayout that fills the available width and height,
 * inset by 12dp, and passes every argument through unchanged.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.profile.domain.model.parentsharing.Member

@Composable
internal fun ApprovedParentItemContent(
    member: Member,
    appColors: Colors,
    @StringRes roleStringId: Int,
    onChangeRoleClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // This layout supplies the ConstraintLayoutScope receiver that the row content needs, and its
    // parent anchors refer to the area left inside the 12dp padding.
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(12.dp)
    ) {
        ApprovedParentItemConstraintContent(
            member,
            appColors,
            roleStringId,
            onChangeRoleClick,
            onDeleteClick
        )
    }
}
