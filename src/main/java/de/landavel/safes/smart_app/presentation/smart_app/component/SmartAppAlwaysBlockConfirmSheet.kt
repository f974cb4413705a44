/*
 * Shows a confirmation bottom sheet whose title and message switch between the add and remove
 * texts by isAdd, handing confirm and cancel to the caller.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.smart_app.R

@Composable
fun SmartAppAlwaysBlockConfirmSheet(
    isAdd: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // System back goes to onDismiss, so it acts the same as the cancel button.
    BackHandler { onDismiss() }
    BaseConfirmBottomSheet(
        titleId = if (isAdd) R.string.black_list_add_title else R.string.black_list_remove_title,
        messageId = if (isAdd) R.string.black_list_add_message else R.string.black_list_remove_message,
        onCancelClick = onDismiss,
        onConfirmClick = onConfirm,
    )
}
