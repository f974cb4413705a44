/*
 * Renders the location history bottom sheet by reading shared Compose state holders and passing
 * their values and callbacks to LocationHistoryDetail. User actions write back into those holders.
 * Tapping a location stores its LatLng and collapses the scaffold sheet. The start and end buttons
 * set which bound the picker edits, then open the modal sheet. A tab click switches between the
 * history title and the date range.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.google.android.gms.maps.model.LatLng

import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.base.presentation.ui.component.BaseTimeIntervalPickerState
import de.landavel.safes.base.presentation.ui.component.DatePickerSelectType
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.presentation.ui.location.location_history.component.LocationHistoryDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All state holders are owned by the caller and are only read or written here, so a new instance
 * with the same holders keeps the same screen state.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class LocationHistoryBottomSheetContent(
    private val locationHistory: List<ChildLocation>,
    private val baseTimeIntervalPickerState: BaseTimeIntervalPickerState,
    private val startState: MutableState<String>,
    private val endState: MutableState<String>,
    private val loading: Boolean,
    private val currentChildAndDevice: ChildAndDevice?,
    private val onDateClick: () -> Unit,
    private val hasHistoryTitleState: MutableState<Boolean>,
    private val dateSheetIsSelectedState: MutableState<Boolean>,
    private val onLocationHistoryIntervalTabClick: (Int) -> Unit,
    private val formattedDateEndState: MutableState<String>,
    private val formattedDateStartState: MutableState<String>,
    private val rotationState: State<Float>,
    private val scope: CoroutineScope,
    private val currentLatLngState: MutableState<LatLng?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val datePickerSelectTypeState: MutableState<DatePickerSelectType>,
    private val modalBottomSheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        val endDate = formattedDateEndState.value
        val startDate = formattedDateStartState.value

        // The title is empty unless tab 0 set the flag and startState holds a number. For example,
        // "abc" or an empty start gives "" and no timestamp is formatted.
        val currentStartDate = if (hasHistoryTitleState.value) {
            startState.value.toLongOrNull()?.let {
                DateUtil.convertSafesTimestampToFormattedLongTime(it)
            } ?: ""
        } else {
            ""
        }

        // Reading the value during composition makes this content recompose whenever the rotation
        // changes.
        val rotation = rotationState.value

        LocationHistoryDetail(
            timeIntervalPickerState = baseTimeIntervalPickerState,
            onTimeIntervalChanged = remember(startState, endState) {
                { start: String, end: String ->
                    startState.value = start
                    endState.value = end
                }
            },
            onLocationClicked = { latLng: LatLng ->
                currentLatLngState.value = latLng
                scope.launch {
                    // collapse() suspends while the sheet animates, so it runs in the supplied
                    // scope. The LatLng is already stored when it starts.
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                }
            },
            locationHistoryList = locationHistory,
            loading = loading,
            onViewOnMapClicked = {
                scope.launch {
                    // Only collapses the sheet; unlike onLocationClicked, it does not change
                    // currentLatLngState.
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                }
            },
            currentChildAndDevice = currentChildAndDevice,
            onStartClick = {
                datePickerSelectTypeState.value = DatePickerSelectType.Start
                scope.launch {
                    // The select type is set before the modal sheet opens, so the picker shown
                    // there edits the start bound.
                    modalBottomSheetState.show()
                }
            },
            onEndClick = {
                datePickerSelectTypeState.value = DatePickerSelectType.End
                scope.launch {
                    // Same as onStartClick but marks the end bound.
                    modalBottomSheetState.show()
                }
            },
            onDateClick = remember(
                onDateClick,
                hasHistoryTitleState,
                dateSheetIsSelectedState
            ) {
                {
                    // Tab 2 picks a date range; tab 0 shows the start time title
                    if (it == 2)
                        onDateClick()
                    // Only tab 0 keeps the title flag and only tab 2 keeps the date-sheet flag.
                    // Tab 1 clears both and calls nothing, so historyTitle becomes "".
                    hasHistoryTitleState.value = it == 0
                    dateSheetIsSelectedState.value = it == 2
                }
            },
            formattedDateStart = startDate,
            formattedDateEnd = endDate,
            historyTitle = currentStartDate,
            rotation = rotation,
            onMoreDetailClick = {
                bottomSheetScaffoldState.toggleState(scope)
            },
            onLocationHistoryIntervalTabClick = onLocationHistoryIntervalTabClick
        )
    }
}
