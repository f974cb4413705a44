/*
 * Renders the body of a sheet that asks how to handle an existing usage limit for the app named in
 * appName. It shows a title, a message that includes appName, and three stacked buttons: edit,
 * remove and cancel. The composable keeps no state of its own and only forwards clicks to the
 * caller's lambdas. The system back gesture calls the same onDismiss as the cancel button.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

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

/**
 * Stateless: all three outcomes are decided by the caller through onEdit, onDelete and onDismiss.
 */
@Composable
fun SmartAppEditConfirmSheet(
    appName: String,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit
) {
    // Always enabled while this composable is composed, so a back press calls onDismiss here
    // instead of reaching handlers further out, matching the cancel button.
    BackHandler(true, onDismiss)

    // The whole layout is built inside this lambda so the text colors below can read appColors.
    AppColor { appColors ->

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHandle()
            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = stringResource(id = de.landavel.safes.smart_app.R.string.edit_smart_app_title),
                textAlign = TextAlign.Center,
                style = Type.bold.h6
            )
            // appName is passed as a format argument, so it appears only if the resource string
            // holds a matching placeholder.
            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = stringResource(id = de.landavel.safes.smart_app.R.string.edit_smart_app_message, appName),
                color = appColors.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.caption
            )
            // Primary action with the default button type, unlike the outlined buttons below; the
            // extra top padding separates it from the message.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 8.dp),
                onClick = onEdit
            ) {
                Text(
                    text = stringResource(id = de.landavel.safes.smart_app.R.string.edit_usage_limit),
                    color = appColors.primaryShadow7,
                    style = Type.semiBold.button,
                )
            }

            // Calls onDelete straight away; this sheet asks for no second confirmation.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                type = BaseButtonType.Outlined,
                onClick = onDelete
            ) {
                Text(
                    text = stringResource(id = de.landavel.safes.smart_app.R.string.remove_usage_limit),
                    color = appColors.primaryShadow1,
                    style = Type.semiBold.button,
                )
            }

            // Its label comes from the base module's resources rather than smart_app's.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                type = BaseButtonType.Outlined,
                onClick = onDismiss
            ) {
                Text(
                    text = stringResource(id = de.landavel.safes.base.R.string.cancel),
                    color = appColors.primaryShadow1,
                    style = Type.semiBold.button,
                )
            }
        }
    }

}
