package de.landavel.safes.web.presentation.ui.configuration.exception_delete_confirm

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.BaseConfirmBottomSheet
import de.landavel.safes.web.R

@Composable
fun ConfirmDeleteWebExceptionSheet(
    onDeleteClicked: () -> Unit,
    dismiss: () -> Unit
) {
    // System back closes the sheet through the same dismiss callback as cancel, instead of
    // leaving the screen.
    BackHandler(onBack = dismiss)
    BaseConfirmBottomSheet(
        titleId = R.string.exceptions,
        messageId = R.string.delete_web_filter_confirm_desc,
        onCancelClick = dismiss,
        onConfirmClick = onDeleteClicked
    )
}
