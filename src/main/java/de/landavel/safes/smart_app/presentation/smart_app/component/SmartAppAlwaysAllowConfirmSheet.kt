/*
 * Uses one confirmation bottom sheet for both adding to and removing from the white list, with the
 * text chosen by isAdd.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.smart_app.R

@Composable
internal fun SmartAppAlwaysAllowConfirmSheet(
    isAdd: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Back presses call onDismiss, the same as Cancel.
    BackHandler { onDismiss() }

    // isAdd picks both strings together, so false gives the remove title with the remove message,
    // and the callbacks are the same either way.
    BaseConfirmBottomSheet(
        titleId = if (isAdd) R.string.white_list_add_title else R.string.white_list_remove_title,
        messageId = if (isAdd) R.string.white_list_add_message else R.string.white_list_remove_message,
        onCancelClick = onDismiss,
        onConfirmClick = onConfirm
    )
}
