/*
 * Asks in a bottom sheet for confirmation using the collection always-allow title and message;
 * Confirm calls onConfirm, and Cancel calls onDismiss.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.smart_app.R

@Composable
internal fun SmartAppAlwaysAllowCollectionConfirmSheet(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Back presses also go to onDismiss, so leaving with back acts the same as tapping Cancel.
    BackHandler { onDismiss() }

    BaseConfirmBottomSheet(
        titleId = R.string.collection_always_allow_title,
        messageId = R.string.collection_always_allow_message,
        onCancelClick = onDismiss,
        onConfirmClick = onConfirm
    )
}
