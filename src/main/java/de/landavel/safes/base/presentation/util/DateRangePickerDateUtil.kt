/*
 * Turns the start and end millis of a BaseDateRangePickerState into one DatePickerDate for each
 * displayed month, as the user pages months and taps days. currentCalendar holds the displayed
 * month. previousMonth and nextMonth move it and copy its year and month into Compose state.
 * selectStart and selectEnd write the picked day back to the shared state, and unset the other
 * bound when the order would break. getMonthDays builds each snapshot from these calendars.
 */
package de.landavel.safes.base.presentation.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.ibm.icu.text.SimpleDateFormat
import com.ibm.icu.util.Calendar

import de.landavel.safes.base.presentation.ui.component.BaseDateRangePickerState

class DateRangePickerDateUtil(
    private val state: BaseDateRangePickerState
) {

    /**
     * One timestamp seeds both calendars so they start on the same month; initCalendar never moves
     * and marks today.
     */
    private val currentTimestamp = System.currentTimeMillis()

    private val monthFormatter = SimpleDateFormat("MMMM yyyy")

    private val initCalendar = Calendar.getInstance().apply {
        timeInMillis = currentTimestamp
    }
    private val currentCalendar = Calendar.getInstance().apply {
        timeInMillis = currentTimestamp
    }
    private val firstDayWeekCalendar = Calendar.getInstance()
    /**
     * Millis of a cleared calendar, used as the unset marker by getStartDate and getEndDate.
     */
    private val clearedMillis = Calendar.getInstance().apply { clear() }.timeInMillis

    /**
     * Stays cleared when the state holds no start (-1). getStartDate reports DateNotSet only while
     * timeInMillis equals that of a cleared calendar.
     */
    private val startCalendar = Calendar.getInstance().apply {
        clear()
        if (state.start != -1L) {
            timeInMillis = state.start
        }
    }
    private val endCalendar = Calendar.getInstance().apply {
        clear()
        if (state.end != -1L) {
            timeInMillis = state.end
        }
    }

    /**
     * Compose state, so paging recomposes its readers; previousMonth and nextMonth keep it in step
     * with currentCalendar.
     */
    var currentYear by mutableStateOf(currentCalendar.get(Calendar.YEAR))
    var currentMonth by mutableStateOf(currentCalendar.get(Calendar.MONTH))

    fun getMonthDays(): DatePickerDate {
        // Must run first: getFirstDayOfMonth reads firstDayWeekCalendar, which initFirstDay points
        // at day 1 of the displayed month.
        initFirstDay()
        println("DateDebug: ${startCalendar.timeInMillis} , ${endCalendar.timeInMillis}")
        return DatePickerDate(
            monthName = monthFormatter.format(currentCalendar),
            monthLength = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH),
            firstDay = getFirstDayOfMonth(),
            today = getToday(),
            start = getStartDate(),
            end = getEndDate(),
            monthIncluded = getMonthIncluded()
        )
    }

    fun previousMonth() {
        // add rolls the year over, so January 2024 becomes December 2023.
        currentCalendar.add(Calendar.MONTH, -1)
        currentMonth = currentCalendar.get(Calendar.MONTH)
        currentYear = currentCalendar.get(Calendar.YEAR)
    }

    fun nextMonth() {
        currentCalendar.add(Calendar.MONTH, 1)
        currentMonth = currentCalendar.get(Calendar.MONTH)
        currentYear = currentCalendar.get(Calendar.YEAR)
    }

    fun selectStart(date: Int) {
        // Clearing drops the time of day, so the comparison below is by date. If the new start is
        // on or after the end (say end on the 10th, start on the 12th), the end is unset both here
        // and in the state. An unset end is the cleared epoch, so it stays unset.
        startCalendar.clear()
        startCalendar.set(currentYear, currentMonth, date)
        if (startCalendar >= endCalendar) {
            endCalendar.clear()
            state.setEndDate(-1L)
        }
        state.setStartDate(startCalendar.timeInMillis)
    }

    fun selectEnd(date: Int) {
        // Mirrors selectStart: an end on or before the start unsets the start. An unset start is
        // the cleared epoch, lies before any picked end, and is kept.
        endCalendar.clear()
        endCalendar.set(currentYear, currentMonth, date)
        if (endCalendar <= startCalendar) {
            startCalendar.clear()
            state.setStartDate(-1L)
        }
        state.setEndDate(endCalendar.timeInMillis)
    }

    // Weekday index of the first day of the month, Monday = 0 ... Sunday = 6
    private fun getFirstDayOfMonth(): Int {
        // Calendar counts Sunday as 1 through Saturday as 7, so Monday 2 gives (2+5)%7 = 0 and
        // Sunday 1 gives 6.
        return (firstDayWeekCalendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
    }

    private fun initFirstDay() {
        // Clearing drops leftover time fields before day 1 is set.
        firstDayWeekCalendar.clear()
        firstDayWeekCalendar.set(currentYear, currentMonth, 1)
    }

    private fun getStartDate(): Int {
        // Returns the day of month when the start lies in the displayed month, StartDateOutOfRange
        // when it lies in another month, and DateNotSet when it is cleared.
        return when {
            isSameMonth(currentCalendar, startCalendar) -> {
                startCalendar.get(Calendar.DAY_OF_MONTH)
            }

            startCalendar.timeInMillis != clearedMillis -> {
                StartDateOutOfRange
            }

            else -> {
                DateNotSet
            }
        }
    }

    private fun getEndDate(): Int {
        // Same three cases as getStartDate, with EndDateOutOfRange for an end in another month.
        return when {
            isSameMonth(currentCalendar, endCalendar) -> {
                endCalendar.get(Calendar.DAY_OF_MONTH)
            }

            endCalendar.timeInMillis != clearedMillis -> {
                EndDateOutOfRange
            }

            else -> {
                DateNotSet
            }
        }
    }

    private fun getMonthIncluded(): Boolean {
        // Compare year and month together so ranges across a year boundary work
        val current = currentYear * 12 + currentMonth
        val start = startCalendar.get(Calendar.YEAR) * 12 + startCalendar.get(Calendar.MONTH)
        val end = endCalendar.get(Calendar.YEAR) * 12 + endCalendar.get(Calendar.MONTH)
        // Strict bounds leave out the start and end months, which get day numbers instead; start
        // in March and end in May 2024 mark only April. An unset end falls in 1970, so no month is
        // included.
        return current > start && current < end
    }

    private fun getToday(): Int {
        // 0 outside the month holding today, which is never a valid day.
        return if (isSameMonth(currentCalendar, initCalendar)) {
            initCalendar.get(Calendar.DAY_OF_MONTH)
        } else {
            0
        }
    }

    private fun isSameMonth(calendar1: Calendar, calendar2: Calendar): Boolean {
        return (calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR))
    }

    companion object {
        /**
         * 0 and 36 fall outside the days of any month, 1 to 31, and -2 differs from both, so these
         * cases never collide with a real day.
         */
        const val DateNotSet = -2
        const val StartDateOutOfRange = 0
        const val EndDateOutOfRange = 36
    }
}
