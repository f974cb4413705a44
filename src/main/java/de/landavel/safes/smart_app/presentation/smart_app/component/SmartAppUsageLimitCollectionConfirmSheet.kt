/*
 * Shows a confirmation bottom sheet with the collection usage-limit title and message, sending
 * Cancel to onDismiss and Confirm to onConfirm.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.smart_app.R

@Composable
fun SmartAppUsageLimitCollectionConfirmSheet(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The system back press also calls onDismiss, so back acts the same as Cancel.
    BackHandler(onBack = onDismiss)

    BaseConfirmBottomSheet(
        titleId = R.string.collection_usage_limit_title,
        messageId = R.string.collection_usage_limit_message,
        onCancelClick = onDismiss,
        onConfirmClick = onConfirm,
    )
}
