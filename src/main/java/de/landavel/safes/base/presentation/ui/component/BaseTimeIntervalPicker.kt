/*
 * Compose pickers that let the user choose a day, week, month or custom range and report its start
 * and end as two strings through onTimeIntervalChanged. Each picker keeps one remembered
 * TimeIntervalDateUtil that builds interval objects carrying title, start, end and isLast, and
 * keeps one state per interval kind. A LaunchedEffect keyed on the active kind and on every
 * interval state calls the callback on first composition and again after each change. Type1 uses
 * an enum held in BaseTimeIntervalTypeState, while Type2 and Type3 use tab indices 0, 1 and 2, and
 * Type3 swaps the day stepper for a day-of-week row and the range tab for start and end buttons.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.base.presentation.util.TimeInterval
import de.landavel.safes.base.presentation.util.TimeIntervalDateUtil

/**
 * Milliseconds in one day (24 × 60 × 60 × 1000); Type3 adds it to a day's start timestamp to get
 * that day's end.
 */
const val DayInMillis = 86_400_000

@Composable
fun BaseTimeIntervalPickerType1(
    modifier: Modifier = Modifier,
    options: TimeIntervalPickerOptionsType1 = TimeIntervalPickerOptionsType1.Default,
    onTimeIntervalChanged: (start: String, end: String) -> Unit,
    format: TimeIntervalFormat = TimeIntervalFormat.SafesCustom,
    monthConfig: TimeIntervalMonthConfig = TimeIntervalMonthConfig.FromCurrentDay,
    typeState: BaseTimeIntervalTypeState = rememberTimeIntervalTypeState(),
) {
    // Remembered without keys, so format and monthConfig are read only on first composition and
    // later values passed in are ignored. The step methods take no argument, so whatever they step
    // from is kept by this one instance, not passed in from the states.
    val util = remember {
        TimeIntervalDateUtil(format, monthConfig)
    }

    val dayState = remember {
        mutableStateOf(util.initDate())
    }
    val weekState = remember {
        // Starts from a decreaseWeek() call rather than an init call, so the first week shown is
        // what that step returns on a fresh util.
        mutableStateOf(util.decreaseWeek())
    }
    val monthState = remember {
        mutableStateOf(util.initMonth())
    }

    // Changing the kind relaunches the effect with the stored interval of the newly chosen kind,
    // so the caller always gets the interval of the picker on screen.
    LaunchedEffect(
        typeState.type,
        dayState.value,
        weekState.value,
        monthState.value
    ) {
        when(typeState.type) {
            TimeIntervalType.Hour -> {
                dayState.value.let {
                    onTimeIntervalChanged(it.start, it.end)
                }
            }
            TimeIntervalType.Week -> {
                weekState.value.let {
                    onTimeIntervalChanged(it.start, it.end)
                }
            }
            TimeIntervalType.Month -> {
                monthState.value.let {
                    onTimeIntervalChanged(it.start, it.end)
                }
            }
        }
    }

    Column(modifier.fillMaxWidth()) {
        TimeIntervalType1(
            titles = options.titles,
            access = options.access,
            type = typeState.type,
            onTypeChanged = {
                typeState.setIntervalType(it)
            }
        )

        Spacer(modifier = Modifier.height(2.dp))

        when(typeState.type) {
            TimeIntervalType.Hour -> {
                // isLast comes from the current interval object and is passed straight through;
                // this function does not check it before stepping.
                DayPicker(
                    title = dayState.value.title,
                    onPreviousDay = {
                        dayState.value = util.decreaseDate()
                    },
                    onNextDay = {
                        dayState.value = util.increaseDate()
                    },
                    isLast = dayState.value.isLast
                )
            }
            TimeIntervalType.Week -> {
                WeekPicker(
                    title = weekState.value.title,
                    onPreviousWeek = {
                        weekState.value = util.decreaseWeek()
                    },
                    onNextWeek = {
                        weekState.value = util.increaseWeek()
                    },
                    isLast = weekState.value.isLast
                )
            }
            TimeIntervalType.Month -> {
                MonthPicker(
                    title = monthState.value.title,
                    onPreviousMonth = {
                        monthState.value = util.decreaseMonth()
                    },
                    onNextMonth = {
                        monthState.value = util.increaseMonth()
                    },
                    isLast = monthState.value.isLast
                )
            }
        }
    }
}

/**
 * Remembering the holder here lets the caller pass it to BaseTimeIntervalPickerType1 and also read
 * or set the kind from outside.
 */
@Composable
fun rememberTimeIntervalTypeState(): BaseTimeIntervalTypeState {
    return remember {
        BaseTimeIntervalTypeState()
    }
}

@Composable
fun BaseTimeIntervalPickerType2(
    modifier: Modifier = Modifier,
    /**
     * Types that contains titles for the tabs row for displays
     */
    options: TimeIntervalPickerOptionsType2 = TimeIntervalPickerOptionsType2.Default,
    onTimeIntervalChanged: (start: String, end: String) -> Unit,
    /**
     * State that contains the data range
     */
    state: BaseTimeIntervalPickerState,
    onDateClick: () -> Unit,
    /**
     * Format for interacting with [onTimeIntervalChanged] callback parameters
     */
    format: TimeIntervalFormat = TimeIntervalFormat.UnixTimestamp
) {
    val util = remember {
        TimeIntervalDateUtil(format)
    }

    // Tab index: 0 is day, 1 is week and 2 is custom range, as the branches below show; any other
    // value reports the day interval but draws no picker.
    val intervalType = remember {
        mutableStateOf(0)
    }

    val dayState = remember {
        mutableStateOf(util.initDate())
    }
    val weekState = remember {
        mutableStateOf(util.decreaseWeek())
    }
    // Keyed on state.range, so when the caller replaces the range, a new interval is built. The
    // new value then relaunches the effect below, which reports it while tab 2 is active.
    // options.titles.select is passed as the default title.
    val rangeState = remember(key1 = state.range) {
        mutableStateOf(
            util.getRange(
                start = state.range.first,
                end = state.range.second,
                defaultTitle = options.titles.select
            )
        )
    }

    LaunchedEffect(
        intervalType.value,
        dayState.value,
        weekState.value,
        rangeState.value,
    ) {
        when (intervalType.value) {
            0 -> {
                dayState.value.let {
                    onTimeIntervalChanged(it.start, it.end)
                }
            }
            1 -> {
                weekState.value.let {
                    onTimeIntervalChanged(it.start, it.end)
                }
            }
            2 -> {
                rangeState.value.let {
                    onTimeIntervalChanged(it.start, it.end)
                }
            }
            else -> {
                dayState.value.let {
                    onTimeIntervalChanged(it.start, it.end)
                }
            }
        }
    }

    Column(modifier.fillMaxWidth()) {
        TimeIntervalType2(
            titles = options.titles,
            access = options.access,
            type = intervalType.value,
            onTypeChanged = {
                intervalType.value = it
            }
        )

        Spacer(modifier = Modifier.height(2.dp))

        when (intervalType.value) {
            0 -> {
                DayPicker(
                    title = dayState.value.title,
                    onPreviousDay = {
                        dayState.value = util.decreaseDate()
                    },
                    onNextDay = {
                        dayState.value = util.increaseDate()
                    },
                    isLast = dayState.value.isLast
                )
            }
            1 -> {
                WeekPicker(
                    title = weekState.value.title,
                    onPreviousWeek = {
                        weekState.value = util.decreaseWeek()
                    },
                    onNextWeek = {
                        weekState.value = util.increaseWeek()
                    },
                    isLast = weekState.value.isLast
                )
            }
            // Tapping only calls onDateClick; the range is chosen outside this picker and comes
            // back through state.range, which rebuilds rangeState above.
            2 -> {
                DateRangePicker(
                    title = rangeState.value.title,
                    onClick = onDateClick
                )
            }
        }
    }
}

/**
 * Gives callers a holder to read and update while it stays the same across recompositions.
 */
@Composable
fun rememberBaseTimeIntervalPickerState(): BaseTimeIntervalPickerState {
    return remember {
        BaseTimeIntervalPickerState()
    }
}

@Composable
fun BaseTimeIntervalPickerType3(
    modifier: Modifier = Modifier,
    options: TimeIntervalPickerOptionsType2 = TimeIntervalPickerOptionsType2.Default,
    onTimeIntervalChanged: (start: String, end: String) -> Unit,
    state: BaseTimeIntervalPickerState,
    format: TimeIntervalFormat = TimeIntervalFormat.UnixTimestamp,
    /**
     * Start of the interval shown in the range picker
     */
    start: String,
    /**
     * End of the interval shown in the range picker
     */
    end: String,
    onStartClicked: () -> Unit,
    onEndClicked: () -> Unit,
    onDateClick: ((Int) -> Unit)? = null,
    onTypeChanged: ((Int) -> Unit)? = null
) {
    // Pair of the label shown in the day row and the date string used for the interval; it stays
    // an empty pair until the effect further down selects days[6].
    val selectedDay = remember {
        mutableStateOf("" to "")
    }

    val util = remember {
        TimeIntervalDateUtil(format)
    }

    val intervalType = remember {
        mutableStateOf(0)
    }

    // Fires with the new tab index on first composition (index 0) and on every tab change, before
    // any date is picked.
    LaunchedEffect(key1 = intervalType.value) {
        onDateClick?.invoke(intervalType.value)
    }

    val weekState = remember {
        mutableStateOf(util.decreaseWeek())
    }
    // Computed once. Index 6 is read below as the initial selection, so the list must hold at
    // least seven entries.
    val days = remember {
        util.getDays()
    }
    val rangeState = remember(key1 = state.range) {
        mutableStateOf(
            util.getRange(
                start = state.range.first,
                end = state.range.second,
                defaultTitle = options.titles.select
            )
        )
    }

    // Runs once after first composition. The interval effect below is keyed on selectedDay, so it
    // runs again once this assignment lands.
    LaunchedEffect(Unit) {
        selectedDay.value = days[6]
    }

    LaunchedEffect(
        intervalType.value,
        selectedDay.value,
        weekState.value,
        rangeState.value,
    ) {
        // The branches yield string pairs or numeric pairs, so period gets a common supertype, and
        // toString() below turns both parts into strings.
        val period = when (intervalType.value) {
            0 -> {
                if (format == TimeIntervalFormat.SafesCustom) {
                    selectedDay.value.second to selectedDay.value.second
                } else {
                    // For non-custom formats a day becomes a full-day span, for example a start of
                    // 1_000 gives an end of 1_000 + 86_400_000 = 86_401_000.
                    val start = DateUtil.getSafesFormatInUnixTimeStamp(selectedDay.value.second)
                    val end = DateUtil.getSafesFormatInUnixTimeStamp(selectedDay.value.second) + DayInMillis
                    start to end
                }
            }
            1 -> {
                weekState.value.let { it.start to it.end }
            }
            2 -> {
                rangeState.value.let { it.start to it.end }
            }
            else ->  {
                selectedDay.value.second to selectedDay.value.second
            }
        }
        // Called on every run of this effect, so it also fires when only the day, week or range
        // changes, not just the tab.
        onTypeChanged?.invoke(intervalType.value)
        onTimeIntervalChanged(
            period.first.toString(),
            period.second.toString()
        )
    }

    // AppColor hands the current palette to the content, which uses it for the background and
    // divider colours.
    AppColor { appColors ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(appColors.background)
        ) {
            TimeIntervalType2(
                titles = options.titles,
                access = options.access,
                type = intervalType.value,
                onTypeChanged = {
                    intervalType.value = it
                }
            )

            Divider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .height(1.dp),
                color = appColors.primaryShadow6
            )

            when (intervalType.value) {
                0 -> {
                    // The selection is found by pair equality in days, so it is -1 while
                    // selectedDay is still the initial empty pair or matches no entry.
                    BaseDayOfWeekPicker(
                        days = days.map { it.first },
                        selected = days.indexOf(selectedDay.value),
                        onDaySelectChanged = { index ->
                            selectedDay.value = days[index]
                        }
                    )
                }
                1 -> {
                    WeekPicker(
                        title = weekState.value.title,
                        onPreviousWeek = {
                            weekState.value = util.decreaseWeek()
                        },
                        onNextWeek = {
                            weekState.value = util.increaseWeek()
                        },
                        isLast = weekState.value.isLast
                    )
                }
                2 -> {
                    // The labels come from the start and end parameters, not from rangeState;
                    // rangeState only feeds the callback in the effect above.
                    StartEndDateRangePicker(
                        start = start,
                        end = end,
                        onStartClicked = onStartClicked,
                        onEndClicked = onEndClicked
                    )
                }
            }
        }
    }
}
