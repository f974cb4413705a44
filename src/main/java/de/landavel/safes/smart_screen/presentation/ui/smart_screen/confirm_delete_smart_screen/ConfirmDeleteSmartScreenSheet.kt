/*
 * Shows a bottom sheet asking to confirm deleting a rule; the back gesture and the cancel button
 * both call dismiss, and the confirm button calls onDeleteClicked.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.confirm_delete_smart_screen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule

@Composable
fun ConfirmDeleteSmartScreenSheet(
    rule: SmartScreenRule?,
    onDeleteClicked: () -> Unit,
    dismiss: () -> Unit,
) {
    BackHandler(onBack = { dismiss() })

    // A null rule still shows the sheet, with an empty string put in place of the rule name in the
    // message.
    BaseConfirmBottomSheet(
        titleId = R.string.delete_screen_time_confirm_title,
        message = stringResource(R.string.delete_screen_time_confirm_desc, rule?.name ?: ""),
        onCancelClick = dismiss,
        onConfirmClick = onDeleteClicked
    )
}
