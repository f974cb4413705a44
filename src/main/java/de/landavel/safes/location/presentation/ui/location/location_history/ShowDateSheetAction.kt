/*
 * Opens the date picker sheet with the start bound preselected. It sets the picker type
 * synchronously, then launches the animated show() in the supplied scope.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import de.landavel.safes.base.presentation.ui.component.DatePickerSelectType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowDateSheetAction(
    private val scope: CoroutineScope,
    private val datePickerSelectType: MutableState<DatePickerSelectType?>,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Set before showing, so the sheet's content already reflects the start picker when it
        // appears.
        datePickerSelectType.value = DatePickerSelectType.Start

        scope.launch {
            modalBottomSheetState.show()
        }
    }
}
