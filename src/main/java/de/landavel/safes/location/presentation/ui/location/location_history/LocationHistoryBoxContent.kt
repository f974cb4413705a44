/*
 * Lays out the location history screen as a full-size bottom-sheet scaffold, with the sheet
 * showing LocationHistoryBottomSheetContent and the main area showing LocationHistoryListContent.
 * The composable holds no state of its own and passes every caller value through unchanged. The
 * MutableState holders go in as the same objects, so a write made in the sheet, such as to
 * currentLatLng, is read by the list in the main area. Both child builders return composable
 * lambdas that are invoked at once: the sheet one with the sheet's receiver scope as this, the
 * list one with no argument.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.LatLng

import de.landavel.safes.base.presentation.ui.component.BaseBottomSheetScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTimeIntervalPickerState
import de.landavel.safes.base.presentation.ui.component.DatePickerSelectType
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.location.domain.model.ChildLocation

import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns every state holder and both sheet states, so recreating this composable loses
 * nothing; the scope lets the sheet content launch suspend calls on the scaffold and modal sheets.
 */
@Composable
internal fun LocationHistoryBoxContent(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    dateSheetIsSelected: MutableState<Boolean>,
    locationHistory: List<ChildLocation>,
    baseTimeIntervalPickerState: BaseTimeIntervalPickerState,
    start: MutableState<String>,
    end: MutableState<String>,
    loading: Boolean,
    currentChildAndDevice: ChildAndDevice?,
    onDateClick: () -> Unit,
    hasHistoryTitle: MutableState<Boolean>,
    onLocationHistoryIntervalTabClick: (Index: Int) -> Unit,
    formattedDateEnd: MutableState<String>,
    formattedDateStart: MutableState<String>,
    rotation: State<Float>,
    scope: CoroutineScope,
    currentLatLng: MutableState<LatLng?>,
    datePickerSelectType: MutableState<DatePickerSelectType>,
    modalBottomSheetState: ModalBottomSheetState
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The same bottomSheetScaffoldState goes to the scaffold and to the sheet content, so the
        // sheet can drive its own container through it.
        BaseBottomSheetScaffold(
            modifier = Modifier,
            state = bottomSheetScaffoldState,
            // Taller peek height while the date sheet is selected
            sheetPeekHeight = dateSheetIsSelected.value.let {
                // For example, true gives 326 dp and false gives 273 dp; because the value is read
                // during composition, toggling it recomposes the scaffold with the new height.
                if (it) 326.dp else 273.dp
            },
            sheetContent = {
                LocationHistoryBottomSheetContent(
                    locationHistory = locationHistory,
                    baseTimeIntervalPickerState = baseTimeIntervalPickerState,
                    startState = start,
                    endState = end,
                    loading = loading,
                    currentChildAndDevice = currentChildAndDevice,
                    onDateClick = onDateClick,
                    hasHistoryTitleState = hasHistoryTitle,
                    dateSheetIsSelectedState = dateSheetIsSelected,
                    onLocationHistoryIntervalTabClick = onLocationHistoryIntervalTabClick,
                    formattedDateEndState = formattedDateEnd,
                    formattedDateStartState = formattedDateStart,
                    rotationState = rotation,
                    scope = scope,
                    currentLatLngState = currentLatLng,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    datePickerSelectTypeState = datePickerSelectType,
                    modalBottomSheetState = modalBottomSheetState,
                )(this)
            },
            content = {
                LocationHistoryListContent(
                    locationHistory = locationHistory,
                    currentLatLngState = currentLatLng
                )()
            }
        )
    }
}
