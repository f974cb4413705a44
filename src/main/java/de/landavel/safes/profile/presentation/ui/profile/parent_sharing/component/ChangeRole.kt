/*
 * Shows a confirmation panel for changing a permission role. It has a message naming the role the
 * user would get, a confirm row and a cancel row, with dividers between them. The composable holds
 * no state beyond remembered values and only reports taps through its two callbacks, so the caller
 * decides what happens next. The target role is derived from the permission passed in, so callers
 * must pass the permission currently held, not the wanted one.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.parentsharing.PermissionType

@Composable
fun ChangeRole(
    permission: PermissionType,
    onChangeRoleClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // Title of the role the user would switch to
    val newRoleTitleId = remember(permission) {
        // The mapping swaps the two real roles, so the current role picks the title of the
        // opposite one. For example, Read shows the full access title and FullAccess shows the
        // reporter title. Unknown maps only to the unknown title. As a when expression without
        // else, it stops compiling if PermissionType gains a value that is not mapped here. Keying
        // remember on permission redoes the lookup only when the permission changes.
        when (permission) {
            PermissionType.Unknown -> R.string.unknown
            PermissionType.Read -> R.string.full_access
            PermissionType.FullAccess -> R.string.reporter
        }
    }
    // Colors for the dividers and texts come from appColors, which AppColor passes into this
    // block.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The resolved role title is inserted as the format argument of
                // change_role_message_x.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = stringResource(R.string.change_role_message_x, stringResource(newRoleTitleId)),
                    color = appColors.onBackground,
                    style = Type.bold.h6,
                )
            }

            Divider(color = appColors.primaryShadow7)

            // clickable comes before padding, so the whole padded row is the tap target and the
            // ripple fills it. Each row remembers its own interaction source, so their press
            // states stay separate.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onChangeRoleClicked() }
                    )
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 10.dp),
                    text = stringResource(R.string.confirm),
                    color = appColors.primaryShadow2,
                    style = Type.medium.subtitle2
                )
            }

            Divider(color = appColors.primaryShadow7)

            // Mirrors the confirm row, differing only in its text and callback.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onCancelClicked() }
                    )
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 10.dp),
                    text = stringResource(R.string.cancel_title),
                    color = appColors.primaryShadow2,
                    style = Type.medium.subtitle2
                )
            }

            // The trailing divider separates the cancel row from whatever is drawn below the
            // panel.
            Divider(color = appColors.primaryShadow7)
        }
    }
}
