/*
 * Shows a confirmation sheet for editing a smart app collection; cancel and system back both call
 * onDismiss, while confirm calls onConfirm.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.smart_app.R

@Composable
fun SmartAppCollectionEditConfirmSheet(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // While this sheet is composed, back is intercepted and handled exactly like the cancel
    // button.
    BackHandler { onDismiss() }
    // Title and message go in as raw resource IDs because neither needs a format argument.
    BaseConfirmBottomSheet(
        R.string.edit_smart_app_collection_title,
        R.string.edit_smart_app_collection_message,
        onCancelClick = onDismiss,
        onConfirmClick = onConfirm,
    )
}
