/*
 * Shows a bottom sheet asking the user to confirm deleting a group by name. Confirm calls
 * onConfirm, while cancel or the system back button both call onDismiss.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.chat.R

@Composable
fun DeleteGroupConfirmationSheet(
    groupName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Passing true enables this handler, so back presses are intercepted and call
    // onDismiss.
    BackHandler(true) {
        onDismiss()
    }

    // The confirmation message resource is formatted with groupName as its argument.
    BaseConfirmBottomSheet(
        title = stringResource(R.string.delete),
        message = stringResource(R.string.confirm_delete_confirm, groupName),
        confirmButtonTextId = R.string.delete_confirm_button,
        onCancelClick = onDismiss,
        onConfirmClick = onConfirm
    )
}
