/*
 * Shows a sheet asking the user to confirm deleting a device, with a centered title above two
 * full-width buttons. The composable keeps no state. The delete button passes control straight to
 * onDeleteClicked. The return button and the system back gesture both call dismiss, so the caller
 * decides what deleting and closing actually do.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

@Composable
internal fun DeleteDeviceConfirmSheet(
    onDeleteClicked: () -> Unit,
    dismiss: () -> Unit,
) {
    // While this sheet is composed, the back press goes to dismiss, so back acts like the return
    // button.
    BackHandler { dismiss() }

    // AppColor provides the palette as appColors, and the two button labels take different shades
    // from it.
    AppColor { appColors ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHandle()
            Text(
                modifier = Modifier.padding(vertical = 8.dp),
                text = stringResource(id = R.string.delete_device_confirm_title),
                textAlign = TextAlign.Center,
                style = Type.bold.h6
            )
            // The primary action uses the default button type. It only forwards the tap to
            // onDeleteClicked; this sheet does not call dismiss afterwards.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 8.dp),
                onClick = onDeleteClicked,
            ) {
                Text(
                    text = stringResource(id = R.string.delete),
                    color = appColors.primaryShadow7,
                    style = Type.semiBold.button,
                )
            }
            // The outlined button shares the dismiss callback with BackHandler. It has no top
            // padding, so it sits directly under the delete button's bottom 8.dp gap.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                type = BaseButtonType.Outlined,
                onClick = dismiss,
            ) {
                Text(
                    text = stringResource(id = R.string.returnn),
                    color = appColors.primaryShadow1,
                    style = Type.semiBold.button,
                )
            }
        }
    }
}
