/*
 * Formats and parses dates. The deprecated parsers read ISO 8601 extended timestamps through
 * FastDateFormat and render them as dotted dates, clock times or relative phrases, falling back to
 * a default on any failure. The range helpers format Calendar days as compact yyyyMMdd strings.
 * All the formatters are single instances shared by every caller of the object.
 */
package de.landavel.safes.base.data.util

import com.ibm.icu.text.SimpleDateFormat
import com.ibm.icu.util.Calendar
import org.apache.commons.lang3.time.DateFormatUtils
import org.apache.commons.lang3.time.FastDateFormat
import org.ocpsoft.prettytime.PrettyTime
import java.util.Locale

object DateUtil {
    private val dateTime: FastDateFormat = DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
    private val shortTimeFormatter: SimpleDateFormat = SimpleDateFormat("HH:mm")
    private val longTimeFormatter: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
    /**
     * Pinned to Locale.US so the compact day strings do not depend on the device locale.
     */
    private val safesFormatter: SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val prettyTime: PrettyTime = PrettyTime()

    /**
     * Parse a string of a timestamp to a date and a time.
     *
     * @param timestamp The ISO 8601 timestamp string
     * @return Date and time information
     */
    @Deprecated("use date module")
    fun parseDateTime(timestamp: String): DateAndTime {
        // Any parse or format failure yields DateAndTime.default instead of throwing.
        return runCatching {
            val dateTime = dateTime.parse(timestamp)
            val date = dateFormatter.format(dateTime)
            val time = shortTimeFormatter.format(dateTime)
            DateAndTime(date, time)
        }.getOrDefault(DateAndTime.default)
    }

    @Deprecated("use date module")
    fun parseTime(timestamp: String): String {
        // Only the time component is returned, formatted as HH:mm:ss; on failure the default's
        // time is returned.
        return runCatching {
            val dateTime = dateTime.parse(timestamp)
            val date = longTimeFormatter.format(dateTime)
            val time = longTimeFormatter.format(dateTime)
            DateAndTime(date, time)
        }.getOrDefault(DateAndTime.default).time
    }

    fun getCurrentMonthDuration(): Pair<String, String> {
        val calendar = Calendar.getInstance()
        // Moving to day 1 before formatting gives the month's first day; setting the actual
        // maximum afterwards gives its last, e.g. 28 or 29 in February.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val startDate = safesFormatter.format(calendar)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return startDate to safesFormatter.format(calendar)
    }

    fun getFormattedCurrentDay(): String {
        val current = Calendar.getInstance()
        return safesFormatter.format(current)
    }

    fun getFormattedDurationFromToday(days: Int): Pair<String, String> {
        val current = Calendar.getInstance()
        val startDate = safesFormatter.format(current)
        // Adding days rolls over month and year boundaries, so 30 days from mid-month lands in the
        // next month; negative days put the end before the start.
        current.add(Calendar.DAY_OF_MONTH, days)
        return startDate to safesFormatter.format(current)
    }

    /**
     * Parse a string of a timestamp to a relative time description.
     *
     * @param timestamp The ISO 8601 timestamp string
     * @return Relative time description, or an empty string if parsing fails
     */
    @Deprecated("use date module")
    fun parseRelativeDate(timestamp: String): String {
        return runCatching {
            val dateTime = dateTime.parse(timestamp)
            // PrettyTime phrases the gap between the parsed instant and the current time.
            prettyTime.format(dateTime)
        }.getOrDefault("")
    }
}
