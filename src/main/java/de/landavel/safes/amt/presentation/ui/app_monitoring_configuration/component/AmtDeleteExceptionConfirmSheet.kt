/*
 * Asks the user to confirm deleting an app monitoring exception in a bottom sheet. Confirming
 * calls onDeleteClicked, while cancel and system back both call dismiss.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet

/**
 * Confirm delete exception sheet for app monitoring configuration screen.
 */
@Composable
fun AmtDeleteExceptionConfirmSheet(
    onDeleteClicked: () -> Unit,
    dismiss: () -> Unit
) {
    // While this sheet is composed, the system back press goes to dismiss instead of leaving the
    // screen.
    BackHandler {
        dismiss()
    }

    BaseConfirmBottomSheet(
        titleId = R.string.exceptions,
        messageId = R.string.delete_amt_exception_confirm_desc,
        onCancelClick = dismiss,
        onConfirmClick = onDeleteClicked
    )
}
