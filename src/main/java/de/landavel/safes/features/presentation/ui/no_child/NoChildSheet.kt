/*
 * Renders a sheet-style panel asking the user to add a child device before continuing: a handle, a
 * title, an explanatory line, a hint illustration and a full-width OK button stacked top-down and
 * centered. The colours come from the palette handed in by AppColor. The composable keeps no state
 * of its own, and its single button just forwards to the caller's onDismiss.
 */
package de.landavel.safes.features.presentation.ui.no_child

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.features.R

@Composable
fun NoChildSheet(
    onDismiss: () -> Unit
) {
    // The background and both texts read from the appColors passed into this block, so they follow
    // whatever palette the wrapper supplies.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors.primaryShadow7),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHandle()
            // The title gets only 4dp of padding against 16dp for the body text, which keeps it
            // close to the handle above.
            Text(
                modifier = Modifier.Companion.padding(4.dp),
                text = stringResource(R.string.add_a_device),
                style = Type.bold.h6,
                color = appColors.primary
            )
            Text(
                modifier = Modifier.Companion.padding(16.dp),
                text = stringResource(R.string.add_child_to_continue),
                style = Type.semiBold.body2,
                color = appColors.primary
            )
            BaseIcon(iconId = R.drawable.ic_add_child_hint)
            // Tapping OK calls onDismiss directly, so hiding the sheet is left entirely to the
            // caller.
            BaseButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                textId = R.string.ok,
                onClick = onDismiss
            )
        }
    }
}
