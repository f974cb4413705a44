/*
 * Shows a confirmation bottom sheet for deleting a safe search exception, where cancel calls
 * dismiss and confirm calls onDeleteClicked.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.exception_delete_confirm

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.safe_search.R

@Composable
fun ConfirmDeleteSafeSearchExceptionSheet(
    onDeleteClicked: () -> Unit,
    dismiss: () -> Unit,
) {
    // Sends the system back press to dismiss while this sheet is composed, instead of the default
    // back handling.
    BackHandler { dismiss() }
    BaseConfirmBottomSheet(
        titleId = R.string.delete_safe_search_confirm_title,
        messageId = R.string.delete_safe_search_confirm_desc,
        onCancelClick = dismiss,
        onConfirmClick = onDeleteClicked,
    )
}
