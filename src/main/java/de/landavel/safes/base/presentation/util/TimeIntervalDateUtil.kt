/*
 * Builds consecutive day, week and month intervals as yyyyMMdd strings or as epoch-millisecond
 * strings, with a localized title and a flag saying whether the interval reaches today. Day, week
 * and month each move their own Calendar cursor, all created at the current instant and keeping
 * its time of day. Each step method moves its cursor and reads it back. A per-unit flag records
 * whether the last step went forward. A forward step leaves the cursor at the far end of what it
 * returned, so the next step must shift by one extra unit to stay contiguous.
 */
package de.landavel.safes.base.presentation.util

import com.ibm.icu.text.DateFormat
import com.ibm.icu.text.SimpleDateFormat
import com.ibm.icu.util.Calendar
import de.landavel.safes.base.presentation.ui.component.TimeIntervalFormat
import de.landavel.safes.base.presentation.ui.component.TimeIntervalMonthConfig
import java.util.Locale

class TimeIntervalDateUtil(
    format: TimeIntervalFormat,
    monthConfig: TimeIntervalMonthConfig? = null,
) {
    /**
     * SafesCustom yields yyyyMMdd date strings; UnixTimestamp yields epoch milliseconds as
     * strings.
     */
    private val isDefaultFormat = when (format) {
        TimeIntervalFormat.SafesCustom -> true
        TimeIntervalFormat.UnixTimestamp -> false
    }

    /**
     * A null config behaves like FromCurrentDay: months run from the current day-of-month, not
     * from the 1st.
     */
    private val isMonthFromToday = when (monthConfig) {
        TimeIntervalMonthConfig.FromStart -> false
        TimeIntervalMonthConfig.FromCurrentDay, null -> true
    }

    /**
     * Separate cursors, so day, week and month navigation never move each other; none of them is
     * reset after construction.
     */
    private val dayCalendar = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
    private val weekCalendar = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
    private val monthCalendar = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
    private val dateCalendar = Calendar.getInstance()
    /**
     * Locale.US keeps the digits ASCII, so the text parses to an Int whose order matches date
     * order, e.g. 20240301 > 20240229.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    /**
     * Month name plus day of month in the default locale, used only for titles.
     */
    private val titleFormatter: DateFormat = DateFormat.getPatternInstance("MMMMd")
    /**
     * Captured once at construction and never refreshed.
     */
    private val today = formatter.format(dayCalendar).toIntOrNull()

    /**
     * True means the cursor already sits one day past the shown day. Because it starts true, a
     * decreaseDate before any initDate steps back two days.
     */
    private var dayLastUpState = true
    /**
     * The week and month flags start false, so their first forward step advances one unit before
     * reading.
     */
    private var monthLastUpState = false
    private var weekLastUpState = false

    /**
     * Each entry's second value picks the abbreviation, and must be 0 (Mon) to 6 (Sun) or the
     * lookup throws. Its first value is kept as the pair's second part.
     */
    fun getDays(): List<Pair<String, String>> {
        val daysOfWeek = listOf("Mon", "Tue", "Wed", "Thr", "Fri", "Sat", "Sun")
        val daysNumbers = DateUtil.getCurrentWeek()
        return daysNumbers
            .map { daysOfWeek[it.second] to it.first }
    }

    /**
     * Shows the cursor's day without moving it and clears the flag, so the next increaseDate
     * advances before reading. In timestamp mode the range is the 24 hours ending at the cursor's
     * time.
     */
    fun initDate(): TimeInterval {
        val title = titleFormatter.format(dayCalendar)
        val startTimestamp = dayCalendar.timeInMillis
        val currentDate = formatter.format(dayCalendar)
        dayLastUpState = false

        return TimeInterval(
            start = if (isDefaultFormat) currentDate else (startTimestamp - MilliSecondsInDay).toString(),
            end = if (isDefaultFormat) currentDate else startTimestamp.toString(),
            title = title,
            isLast = isLast(currentDate.toIntOrNull())
        )
    }

    fun increaseDate(): TimeInterval {
        // After initDate or decreaseDate the cursor is on the shown day, so it advances first;
        // after an increase it is already one day ahead.
        val title = if (!dayLastUpState) {
            dayCalendar.add(Calendar.DATE, 1)
            titleFormatter.format(dayCalendar)
        } else {
            titleFormatter.format(dayCalendar)
        }
        // Only the date field moves, so timestamp ranges end at the current time of day, not at
        // midnight.
        val pastTimeStamp = dayCalendar.timeInMillis
        val currentDate = formatter.format(dayCalendar)
        // Leaves the cursor one day ahead, e.g. showing the 15th leaves it on the 16th, as the
        // flag records.
        dayCalendar.add(Calendar.DATE, 1)
        dayLastUpState = true

        return TimeInterval(
            start = if (isDefaultFormat) currentDate else (pastTimeStamp - MilliSecondsInDay).toString(),
            end = if (isDefaultFormat) currentDate else pastTimeStamp.toString(),
            title = title,
            isLast = isLast(currentDate.toIntOrNull())
        )
    }

    fun decreaseDate(): TimeInterval {
        // After an increase the cursor is one past the shown day, so subtracting two lands on the
        // previous day: after showing the 16th, the cursor on the 17th moves to the 15th.
        val mounts = if (dayLastUpState) 2 else 1
        dayCalendar.add(Calendar.DATE, -mounts)
        val pastTimeStamp = dayCalendar.timeInMillis
        val currentDate = formatter.format(dayCalendar)
        val title = titleFormatter.format(dayCalendar)
        dayLastUpState = false

        return TimeInterval(
            start = if (isDefaultFormat) currentDate else (pastTimeStamp - MilliSecondsInDay).toString(),
            end = if (isDefaultFormat) currentDate else pastTimeStamp.toString(),
            title = title,
            isLast = isLast(currentDate.toIntOrNull())
        )
    }

    /**
     * Returns the week from the cursor to the cursor plus one week and leaves the cursor at that
     * end. Fresh at 10 March the first call returns 17–24 March. After a decrease the cursor is on
     * the shown start, so the extra week reaches that week's end, giving the following week.
     */
    fun increaseWeek(): TimeInterval {
        if (!weekLastUpState) weekCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        val firstTitle = titleFormatter.format(weekCalendar)
        val pastTimeStartTimeStamp = weekCalendar.timeInMillis
        val firstStartDate = formatter.format(weekCalendar)
        weekCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        val pastTimeEndTimeStamp = weekCalendar.timeInMillis
        val firstEndDate = formatter.format(weekCalendar)
        val secondTitle = titleFormatter.format(weekCalendar)
        weekLastUpState = true

        return TimeInterval(
            start = if (isDefaultFormat) firstStartDate else pastTimeStartTimeStamp.toString(),
            end = if (isDefaultFormat) firstEndDate else pastTimeEndTimeStamp.toString(),
            title = firstTitle + " - " + secondTitle,
            isLast = isLast(firstEndDate.toIntOrNull())
        )
    }

    /**
     * Mirror of increaseWeek: the interval ends at the cursor, starts a week earlier, and the
     * cursor is left at the start. Fresh at 10 March the first call returns 3–10 March. After an
     * increase it first steps back to the shown start.
     */
    fun decreaseWeek(): TimeInterval {
        if (weekLastUpState) weekCalendar.add(Calendar.WEEK_OF_YEAR, -1)
        val firstTitle = titleFormatter.format(weekCalendar)
        val pastTimeEndTimeStamp = weekCalendar.timeInMillis
        val firstEndDate = formatter.format(weekCalendar)
        weekCalendar.add(Calendar.WEEK_OF_YEAR, -1)
        // The titles are joined in reverse order so the earlier date reads first.
        val secondTitle = titleFormatter.format(weekCalendar)
        val pastTimeStartTimeStamp = weekCalendar.timeInMillis
        val firstStartDate = formatter.format(weekCalendar)

        weekLastUpState = false

        return TimeInterval(
            start = if (isDefaultFormat) firstStartDate else pastTimeStartTimeStamp.toString(),
            end = if (isDefaultFormat) firstEndDate else pastTimeEndTimeStamp.toString(),
            title = secondTitle + " - " + firstTitle,
            isLast = isLast(firstEndDate.toIntOrNull())
        )
    }

    /**
     * In current-day mode this opens on the month ending now; otherwise it opens on the current
     * calendar month.
     */
    fun initMonth(): TimeInterval {
        return if (isMonthFromToday) {
            decreaseMonth()
        } else {
            initStart()
        }
    }

    fun increaseMonth(): TimeInterval {
        return if (isMonthFromToday) increaseMonthFromCurrentDay()
        else increaseMonthFromStart()
    }

    fun decreaseMonth(): TimeInterval {
        return if (isMonthFromToday) decreaseMonthFromCurrentDay()
        else decreaseMonthFromStart()
    }

    /**
     * Moves the cursor to the 1st and then to the last day of its month, e.g. 1–30 April, and
     * leaves it on the last day. Timestamps keep the construction time of day.
     */
    private fun initStart(): TimeInterval {
        monthCalendar.set(Calendar.DATE, 1)
        val firstTitle = titleFormatter.format(monthCalendar)
        val pastTimeStartTimeStamp = monthCalendar.timeInMillis
        val firstStartDate = formatter.format(monthCalendar)

        var maxDayOfMonth = monthCalendar.getActualMaximum(Calendar.DATE)
        monthCalendar.set(Calendar.DATE, maxDayOfMonth)
        val pastTimeEndTimeStamp = monthCalendar.timeInMillis
        val firstEndDate = formatter.format(monthCalendar)
        val secondTitle = titleFormatter.format(monthCalendar)

        return TimeInterval(
            start = if (isDefaultFormat) firstStartDate else pastTimeStartTimeStamp.toString(),
            end = if (isDefaultFormat) firstEndDate else pastTimeEndTimeStamp.toString(),
            title = firstTitle + " - " + secondTitle,
            isLast = isLast(firstEndDate.toIntOrNull())
        )
    }

    private fun increaseMonthFromStart(): TimeInterval {
        // Adding a month to a cursor on the last day pins the day-of-month: 31 January plus one
        // month is the end of February, not March. So the month is right before the day is reset
        // to 1.
        monthCalendar.add(Calendar.MONTH, 1)

        monthCalendar.set(Calendar.DATE, 1)
        val firstTitle = titleFormatter.format(monthCalendar)
        val pastTimeStartTimeStamp = monthCalendar.timeInMillis
        val firstStartDate = formatter.format(monthCalendar)

        var maxDayOfMonth = monthCalendar.getActualMaximum(Calendar.DATE)
        monthCalendar.set(Calendar.DATE, maxDayOfMonth)
        val pastTimeEndTimeStamp = monthCalendar.timeInMillis
        val firstEndDate = formatter.format(monthCalendar)
        val secondTitle = titleFormatter.format(monthCalendar)

        return TimeInterval(
            start = if (isDefaultFormat) firstStartDate else pastTimeStartTimeStamp.toString(),
            end = if (isDefaultFormat) firstEndDate else pastTimeEndTimeStamp.toString(),
            title = firstTitle + " - " + secondTitle,
            isLast = isLast(firstEndDate.toIntOrNull())
        )
    }

    private fun decreaseMonthFromStart(): TimeInterval {
        // The same pinning applies backwards: 31 March minus one month stays in February.
        monthCalendar.add(Calendar.MONTH, -1)

        monthCalendar.set(Calendar.DATE, 1)
        val firstTitle = titleFormatter.format(monthCalendar)
        val pastTimeStartTimeStamp = monthCalendar.timeInMillis
        val firstStartDate = formatter.format(monthCalendar)

        var maxDayOfMonth = monthCalendar.getActualMaximum(Calendar.DATE)
        monthCalendar.set(Calendar.DATE, maxDayOfMonth)
        val pastTimeEndTimeStamp = monthCalendar.timeInMillis
        val firstEndDate = formatter.format(monthCalendar)
        val secondTitle = titleFormatter.format(monthCalendar)

        return TimeInterval(
            start = if (isDefaultFormat) firstStartDate else pastTimeStartTimeStamp.toString(),
            end = if (isDefaultFormat) firstEndDate else pastTimeEndTimeStamp.toString(),
            title = firstTitle + " - " + secondTitle,
            isLast = isLast(firstEndDate.toIntOrNull())
        )
    }

    /**
     * Uses the increaseWeek scheme with months. Because add pins the day-of-month, a cursor on 31
     * March moved back to 29 February comes forward to 29 March, and later steps keep the shorter
     * day.
     */
    private fun increaseMonthFromCurrentDay(): TimeInterval {
        if (!monthLastUpState) monthCalendar.add(Calendar.MONTH, 1)
        val firstTitle = titleFormatter.format(monthCalendar)
        val pastTimeStartTimeStamp = monthCalendar.timeInMillis
        val firstStartDate = formatter.format(monthCalendar)
        monthCalendar.add(Calendar.MONTH, 1)
        val pastTimeEndTimeStamp = monthCalendar.timeInMillis
        val firstEndDate = formatter.format(monthCalendar)
        val secondTitle = titleFormatter.format(monthCalendar)
        monthLastUpState = true

        return TimeInterval(
            start = if (isDefaultFormat) firstStartDate else pastTimeStartTimeStamp.toString(),
            end = if (isDefaultFormat) firstEndDate else pastTimeEndTimeStamp.toString(),
            title = firstTitle + " - " + secondTitle,
            isLast = isLast(firstEndDate.toIntOrNull())
        )
    }

    /**
     * The interval ends at the cursor and starts one month earlier. After an increase the cursor
     * is on the shown end, so it first moves back to the shown start.
     */
    private fun decreaseMonthFromCurrentDay(): TimeInterval {
        if (monthLastUpState) monthCalendar.add(Calendar.MONTH, -1)
        val firstTitle = titleFormatter.format(monthCalendar)
        val pastTimeEndTimeStamp = monthCalendar.timeInMillis
        val firstEndDate = formatter.format(monthCalendar)
        monthCalendar.add(Calendar.MONTH, -1)
        val secondTitle = titleFormatter.format(monthCalendar)
        val pastTimeStartTimeStamp = monthCalendar.timeInMillis
        val firstStartDate = formatter.format(monthCalendar)

        monthLastUpState = false

        return TimeInterval(
            start = if (isDefaultFormat) firstStartDate else pastTimeStartTimeStamp.toString(),
            end = if (isDefaultFormat) firstEndDate else pastTimeEndTimeStamp.toString(),
            title = secondTitle + " - " + firstTitle,
            isLast = isLast(firstEndDate.toIntOrNull())
        )
    }

    /**
     * If either bound is -1, the default interval is returned, with empty start and end. Otherwise
     * both instants are formatted and isLast is false; timestamp mode returns the inputs
     * themselves as strings.
     */
    fun getRange(start: Long, end: Long, defaultTitle: String): TimeInterval {
        return if (start != -1L && end != -1L) {
            dateCalendar.timeInMillis = start
            val firstTitle = titleFormatter.format(dateCalendar)
            var firstStartDate = formatter.format(dateCalendar)
            dateCalendar.timeInMillis = end
            val secondTitle = titleFormatter.format(dateCalendar)
            var firstEndDate = formatter.format(dateCalendar)
            dateCalendar.clear()

            if (!isDefaultFormat) firstStartDate = start.toString()
            if (!isDefaultFormat) firstEndDate = end.toString()

            TimeInterval(
                start = firstStartDate,
                end = firstEndDate,
                title = firstTitle + " - " + secondTitle,
                isLast = false
            )
        } else {
            getDefaultRangeTimeInterval(defaultTitle)
        }
    }

    /**
     * Compares yyyyMMdd values as integers, e.g. an end of 20240315 against a today of 20240315
     * gives true; a null on either side gives false.
     */
    private fun isLast(date: Int?): Boolean = today != null && date != null && date >= today

    private fun getDefaultRangeTimeInterval(defaultTitle: String) = TimeInterval(
        start = "",
        end = "",
        title = defaultTitle,
        isLast = false
    )

    companion object {
        // Equals 24 × 60 × 60 × 1000. It is an Int that is widened to Long when subtracted from a
        // timestamp.
        const val MilliSecondsInDay: Int = 86_400_000
    }
}
