/*
 * Builds the content of the date-range bottom sheet. It reads which bound is being picked and
 * creates an action that hides the modal sheet. It also creates a formatter that writes into the
 * caller's two date text states, then hands everything to CalenderSheet together with the picker
 * state.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import de.landavel.safes.base.presentation.ui.component.BaseTimeIntervalPickerState
import de.landavel.safes.base.presentation.ui.component.DatePickerSelectType
import de.landavel.safes.location.presentation.ui.location.location_history.component.CalenderSheet
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ColumnScope.HistorySheetContent(
    baseTimeIntervalPickerState: BaseTimeIntervalPickerState,
    formattedDateStart: MutableState<String>,
    formattedDateEnd: MutableState<String>,
    datePickerSelectType: MutableState<DatePickerSelectType>,
    scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
) {
    // Reading the state value here makes this composable recompose whenever the selected picker
    // type changes.
    val openSheetType = datePickerSelectType.value

    val onHide = LaunchHideModalSheet(
        scope,
        modalBottomSheetState
    )

    // Keyed on the two state objects, so the same formatter instance survives recompositions and
    // is rebuilt only when different states are passed in.
    val onUpdateTimeInterval = remember(formattedDateStart, formattedDateEnd) {
       FormatDateRangeLambda(formattedDateStart, formattedDateEnd)
    }

    CalenderSheet(openSheetType, baseTimeIntervalPickerState, onHide, onUpdateTimeInterval)
}
