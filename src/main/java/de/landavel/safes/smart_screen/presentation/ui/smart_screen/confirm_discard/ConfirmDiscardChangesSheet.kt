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
    // Back counts as continuing, so edits are kept rather than discarded.
    BackHandler(onBack = { onContinueClicked() })

    // Dismissing also continues; only the delete-style action, labelled discard, calls
    // onDiscardClicked.
    BaseConfirmBottomSheet(
        title = R.string.discard_changes_title,
        desc = R.string.discard_changes_desc,
        onDeleteTitle = R.string.discard,
        confirmTitle = R.string.continuee,
        dismiss = onContinueClicked,
        onDeleteClicked = onDiscardClicked
    )
}
