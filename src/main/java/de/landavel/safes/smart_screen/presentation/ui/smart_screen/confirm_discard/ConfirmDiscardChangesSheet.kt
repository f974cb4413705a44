/*
 * Shows a bottom sheet asking whether to discard changes, with its own button labels; the back
 * gesture and the cancel-side button both call onContinueClicked.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.confirm_discard

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.smart_screen.R

@Composable
fun ConfirmDiscardChangesSheet(
    onDiscardClicked: () -> Unit,
    onContinueClicked: () -> Unit,
) {
    // The back gesture is handled the same as the continue button, not as discard.
    BackHandler(onBack = { onContinueClicked() })

    // The confirm side is labelled discard and the cancel side continue, so the confirm action is
    // the one that drops the changes.
    BaseConfirmBottomSheet(
        titleId = R.string.discard_changes_title,
        messageId = R.string.discard_changes_desc,
        confirmButtonTextId = R.string.discard,
        cancelButtonTextId = R.string.continuee,
        onCancelClick = onContinueClicked,
        onConfirmClick = onDiscardClicked
    )
}
