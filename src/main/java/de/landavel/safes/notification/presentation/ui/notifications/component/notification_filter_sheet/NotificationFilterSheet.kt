/*
 * Shows a filter sheet where the user picks devices and notification types, with all selection
 * state held in a Hilt-provided view model. When first composed, the sheet asks the model to load
 * its data. The device and type sections read the model's lists and send taps back to its
 * selection-change methods. The apply button only calls the caller's callback and passes no
 * selection with it, so the caller must read the filter from elsewhere.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R

@Composable
fun NotificationFilterSheet(
    onApplyClicked: () -> Unit,
    onDismiss: () -> Unit,
    model: NotificationFilterViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so fetchData runs once when the sheet enters composition, not on every
    // recomposition. If the sheet leaves composition and comes back, it runs again.
    LaunchedEffect(Unit) {
        model.fetchData()
    }

    // While the sheet is composed, a system back press calls onDismiss instead of the default back
    // behaviour.
    BackHandler(onBack = onDismiss)

    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SheetHandle()

            Row(
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.filter),
                    modifier = Modifier.weight(1F),
                    color = colors.onBackground,
                    textAlign = TextAlign.Start,
                    style = Type.bold.h6,
                )
            }

            // Method references hand each tap straight to the model, so this composable keeps no
            // selection state of its own.
            Devices(devices = model.devices, onDeviceItemClick = model::deviceSelectionChanged)

            Types(types = model.types, onTypeItemClick = model::typeSelectionChanged)

            // Applying needs at least one active device and one active type
            val applyEnabled = model.devices.any { it.isActive } && model.types.any { it.isActive }

            // For example, one active device with every type inactive leaves this button disabled,
            // and onApplyClicked cannot fire.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                textId = R.string.apply,
                enabled = applyEnabled,
                type = BaseButtonType.Primary,
                onClick = onApplyClicked,
            )
        }
    }
}
