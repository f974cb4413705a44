/*
 * Shows a confirmation sheet for removing a collection, with title and message passed as resource
 * IDs; cancel and system back both call onDismiss, confirm calls onConfirm.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.smart_app.R

@Composable
fun SmartAppCollectionDeleteConfirmSheet(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // While this sheet is composed, back is intercepted and handled exactly like the cancel
    // button.
    BackHandler { onDismiss() }
    BaseConfirmBottomSheet(
        R.string.collection_remove_title,
        R.string.collection_remove_message,
        onCancelClick = onDismiss,
        onConfirmClick = onConfirm,
    )
}
