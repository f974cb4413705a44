/*
 * Draws a sheet for one child: a handle and the child's name, then a rounded card with two
 * tappable rows for editing or deleting the device, split by a divider. It keeps no state of its
 * own. Taps go out unchanged through the two option callbacks, and a system back press goes to
 * dismiss. Colors come from the palette that AppColor passes in as it.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Tapping an option calls only that option's callback and never dismiss, so the caller decides
 * whether the sheet closes after an edit or a delete.
 */
@Composable
fun ChildOptionsSheet(
    childName: String,
    onEditDeviceClicked: () -> Unit,
    onDeleteDeviceClicked: () -> Unit,
    dismiss: () -> Unit,
) {
    // While this composable is in the composition, the system back press is taken here and goes to
    // dismiss, so back closes the sheet rather than leaving the screen.
    BackHandler {
        dismiss.invoke()
    }
    AppColor {
        // The background comes before the padding, so the shaded color fills the 16dp side and
        // bottom margins as well as the content.
        Column(
            modifier = Modifier
                .background(color = it.primaryShadow7)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Only the handle and the name are centered. The option card below keeps the column's
            // start alignment.
            SheetHandle(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            )

            Text(
                text = childName,
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                color = it.onBackground,
                style = Type.bold.subtitle1,
            )

            // The order of the modifiers sets the spacing: the 8dp vertical padding sits outside
            // the rounded background and gives a gap above and below the card, while the 12dp
            // padding after the background insets the rows inside it.
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .background(
                        color = it.background,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {
                // A remembered interaction source with a null indication makes the whole row
                // clickable with no ripple or press highlight. The fillMaxWidth later in the chain
                // lets taps right of the label count too.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onEditDeviceClicked,
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    BaseIcon(
                        iconId = R.drawable.ic_profile_edit_device,
                    )
                    Text(
                        text = stringResource(id = R.string.profile_edit_device),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 10.dp),
                        color = it.primary,
                        style = Type.medium.subtitle2,
                    )
                }

                // The padding on the divider leaves 12dp of space above and below the line, which
                // separates the two option rows.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    color = it.primaryShadow7,
                )

                // This row matches the edit row in layout, spacing and label style. Only its icon,
                // its text and the callback it fires are different.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDeleteDeviceClicked,
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    BaseIcon(
                        iconId = R.drawable.ic_profile_delete_device,
                    )
                    Text(
                        text = stringResource(id = R.string.profile_delete_device),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 10.dp),
                        color = it.primary,
                        style = Type.medium.subtitle2,
                    )
                }
            }
        }
    }
}
