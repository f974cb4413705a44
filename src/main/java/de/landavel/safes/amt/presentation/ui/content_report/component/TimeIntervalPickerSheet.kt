/*
 * Builds a report-filter screen where the user picks a start and end date. A modal bottom sheet
 * holds a calendar and sits over a column with a title, an interval picker and a Done button.
 * Tapping either end of the interval picker records which end is being chosen, hides the app's
 * bottom navigation and opens the sheet. The calendar's dismiss action shows the navigation again
 * and hides the sheet. Dates chosen in the calendar arrive as Long timestamps, are reported upward
 * in SafesFormat and are stored in MonthNameDay form for the picker to show, while Done reports
 * the strings kept from the picker's own callback and then calls onDismiss.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.R
import de.landavel.safes.base.date.util.DateFormat
import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseModalBottomSheetLayout
import de.landavel.safes.base.presentation.ui.component.BaseTimeIntervalPickerType3
import de.landavel.safes.base.presentation.ui.component.DatePickerSelectType
import de.landavel.safes.base.presentation.ui.component.TimeIntervalFormat
import de.landavel.safes.base.presentation.ui.component.rememberBaseTimeIntervalPickerState
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type
import kotlinx.coroutines.launch

/**
 * hideBottomNav runs each time the sheet is opened, and showBottomNav runs when the calendar's
 * dismiss callback fires. onTimeIntervalChanged can be called both from calendar selections and
 * from the Done button.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class,)
fun TimeIntervalPickerSheet(
    modifier: Modifier = Modifier,
    onTimeIntervalChanged: (start: String, end: String) -> Unit,
    showBottomNav: () -> Unit,
    hideBottomNav: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Holds the raw start and end strings as last reported by BaseTimeIntervalPickerType3. These,
    // not the calendar values, are what Done sends. Both start empty, so pressing Done before any
    // choice reports two empty strings.
    val start = remember { mutableStateOf("") }
    val end = remember { mutableStateOf("") }

    // Holds the display strings fed back into the interval picker. They are written only by the
    // calendar callback, in MonthNameDay format.
    val formattedDateStart = remember { mutableStateOf("") }
    val formattedDateEnd = remember { mutableStateOf("") }

    // One picker state object is passed to both the calendar sheet and the interval picker, so
    // both work on the same selection.
    val baseTimeIntervalPickerState = rememberBaseTimeIntervalPickerState()

    // The sheet starts hidden and skips the half-expanded stop, so show() opens it fully and
    // hide() closes it.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // Tells the calendar which end of the interval the next pick sets. It defaults to Start and is
    // overwritten by both click handlers before they open the sheet.
    val datePickerSelectType = remember { mutableStateOf<DatePickerSelectType>(DatePickerSelectType.Start) }

    // show() and hide() are suspending calls, so the handlers launch them in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    AppColor { colors ->
        BaseModalBottomSheetLayout(
            modifier = modifier,
            sheetContent = {
                CalenderSheet(
                    datePickerSelectType = datePickerSelectType.value,
                    state = baseTimeIntervalPickerState,
                    dismiss = {
                        showBottomNav()

                        scope.launch {
                            // Navigation is shown before the hide animation finishes, because
                            // showBottomNav runs synchronously and hide() runs in a launched
                            // coroutine.
                            sheetState.hide()
                        }
                    },
                    onDateSelectChanged = remember(
                        onTimeIntervalChanged,
                        formattedDateStart,
                        formattedDateEnd
                    ) {
                        { startDate: Long, endDate: Long ->
                            onTimeIntervalChanged(
                                if (startDate == -1L) "" else DateUtil.parseUnixDateTime(startDate, DateFormat.SafesFormat).date ?: "",
                                if (endDate == -1L) "" else DateUtil.parseUnixDateTime(endDate, DateFormat.SafesFormat).date ?: ""
                            )
                            // -1 marks an unselected date
                            formattedDateStart.value =
                                if (startDate == -1L) "" else DateUtil.parseUnixDateTime(startDate, DateFormat.MonthNameDay).date
                                    ?: ""
                            // Example: with startDate = -1L and a real endDate, the start text
                            // becomes empty and the end text gets the MonthNameDay form. A null
                            // parse result also yields an empty string.
                            formattedDateEnd.value =
                                if (endDate == -1L) "" else DateUtil.parseUnixDateTime(endDate, DateFormat.MonthNameDay).date
                                    ?: ""
                        }
                    }
                )
            },
            sheetState = sheetState,
            content = {
                Column(
                    modifier = Modifier
                        .background(
                            colors.primaryShadow7
                        )
                        .padding(
                            16.dp
                        )
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Draws a short rounded bar at the top of the column, 40 by 3 dp, using a
                    // divider.
                    Divider(
                        modifier = Modifier
                            .width(40.dp)
                            .height(3.dp)
                            .clip(RoundedCornerShape(2.dp)),
                        color = colors.primaryShadow4
                    )

                    Text(
                        text = stringResource(R.string.filter_reports),
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 8.dp),
                        color = colors.primary,
                        textAlign = TextAlign.Center,
                        style = Type.bold.subtitle2
                    )

                    BaseTimeIntervalPickerType3(
                        modifier = Modifier.fillMaxWidth(),
                        format = TimeIntervalFormat.SafesCustom,
                        start = formattedDateStart.value,
                        end = formattedDateEnd.value,
                        onTimeIntervalChanged = remember(start, end) {
                            { startDate: String, endDate: String ->
                                start.value = startDate
                                // The lambda is remembered against the two state holders, which
                                // are themselves remembered once, so the picker keeps receiving
                                // the same callback across recompositions.
                                end.value = endDate
                            }
                        },
                        state = baseTimeIntervalPickerState,
                        onStartClicked = {
                            datePickerSelectType.value = DatePickerSelectType.Start

                            hideBottomNav()

                            scope.launch {
                                // The select type is set before show(), so the calendar already
                                // knows which end to fill when it appears.
                                sheetState.show()
                            }
                        },
                        onEndClicked = {
                            datePickerSelectType.value = DatePickerSelectType.End

                            hideBottomNav()

                            scope.launch {
                                sheetState.show()
                            }
                        }
                    )

                    BaseButton(
                        textId = R.string.done,
                        type = BaseButtonType.Primary,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 44.dp),
                        onClick = remember(onTimeIntervalChanged, start, end, onDismiss) {
                            {
                                // Sends the stored raw strings before calling onDismiss, so the
                                // caller has the interval before the screen is dismissed.
                                onTimeIntervalChanged(
                                    start.value, end.value
                                )
                                onDismiss()
                            }
                        },
                    )
                }
            }
        )
    }
}
