/*
 * Asks the user to confirm removing one smart app, naming it in the message; cancel and system
 * back both call onDismiss, while confirm calls onConfirm.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.smart_app.R

@Composable
fun SmartAppDeleteConfirmSheet(
    appName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // While this sheet is composed, back is intercepted and handled like cancel.
    BackHandler { onDismiss() }
    // Strings are resolved here with stringResource because the message takes appName as a format
    // argument.
    BaseConfirmBottomSheet(
        stringResource(R.string.smart_app_remove_title),
        stringResource(R.string.smart_app_remove_message, appName),
        onCancelClick = onDismiss,
        onConfirmClick = onConfirm,
    )
}
