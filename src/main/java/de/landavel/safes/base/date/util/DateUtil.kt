/*
 * Turns timestamp strings, epoch milliseconds and compact year-month-day strings into display
 * text: date/time pairs, chat day headers, relative phrases and long weekday dates. The formatters
 * and the chat calendar are single instances inside this object, so every call reuses and mutates
 * the same objects. Timestamps go through timestampFormat, and then the DateFormat and TimeFormat
 * choices each pick one formatter. Compact dates are split by parseSafesDate and rebuilt on a
 * calendar at local midnight.
 */
package de.landavel.safes.base.date.util

import com.ibm.icu.text.SimpleDateFormat
import com.ibm.icu.util.Calendar
import de.landavel.safes.base.date.model.DateTime
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import org.ocpsoft.prettytime.PrettyTime

object DateUtil {

    /**
     * Reads ISO-like timestamps with milliseconds and a numeric zone offset; TimestampPattern
     * repeats this same pattern publicly.
     */
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    private val prettyTime = PrettyTime()

    /**
     * These formatters use the default locale, so month and weekday names follow the device
     * settings.
     */
    private val longDateFormatter = SimpleDateFormat("yyyy.MM.dd")
    private val safesDateFormatter = SimpleDateFormat("yyyyMMdd")
    private val shortDateFormatter = SimpleDateFormat("MM.dd")
    private val shortNameDateFormatter = SimpleDateFormat("MMM dd")
    private val longNameDateFormatter = SimpleDateFormat("MMMM dd")
    private val shortTimeFormatter = SimpleDateFormat("HH:mm")
    private val longTimeFormatter = SimpleDateFormat("HH:mm:ss")
    private val detailedDateFormatter = SimpleDateFormat("EEEE dd MMMM yyyy")

    /**
     * Fixed to US English, so chat headers always show English weekday and month names.
     */
    val dayFormatter = SimpleDateFormat("EEEE", Locale.US)
    val dateFormatter = SimpleDateFormat("EEE, MMM d", Locale.US)
    /**
     * Every relativeChatDay call shares this calendar and overwrites its value.
     */
    val chatHeaderCalendar: Calendar = Calendar.getInstance()

    const val TimestampPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    /**
     * Any parse or format failure, including an unparsable timestamp, returns DateTime.Default
     * with both fields null instead of throwing.
     */
    fun parseDateTime(
        timestamp: String,
        dateFormat: DateFormat = DateFormat.YearMonthDay,
        timeFormat: TimeFormat = TimeFormat.HourMinuet
    ): DateTime {
        return runCatching {
            val date = timestampFormat.parse(timestamp)
                ?: error("DateTime can't be parsed")

            val formattedDate = when (dateFormat) {
                DateFormat.YearMonthDay -> longDateFormatter.format(date)
                DateFormat.MonthDay -> shortDateFormatter.format(date)
                DateFormat.ShortMonthNameDay -> shortNameDateFormatter.format(date)
                DateFormat.MonthNameDay -> longNameDateFormatter.format(date)
                DateFormat.SafesFormat -> safesDateFormatter.format(date)
            }

            val formattedTime = when (timeFormat) {
                TimeFormat.HourMinuet -> shortTimeFormatter.format(date)
                TimeFormat.HourMinuetSecond -> longTimeFormatter.format(date)
            }

            DateTime(formattedDate, formattedTime)
        }.getOrElse { DateTime.Default }
    }

    /**
     * Uses the same formatter selection as parseDateTime but starts from epoch milliseconds, so no
     * string parsing is involved.
     */
    fun parseUnixDateTime(
        timeInMillis: Long,
        dateFormat: DateFormat = DateFormat.YearMonthDay,
        timeFormat: TimeFormat = TimeFormat.HourMinuet
    ): DateTime {
        return runCatching {
            val date = Date(timeInMillis)

            val formattedDate = when (dateFormat) {
                DateFormat.YearMonthDay -> longDateFormatter.format(date)
                DateFormat.MonthDay -> shortDateFormatter.format(date)
                DateFormat.ShortMonthNameDay -> shortNameDateFormatter.format(date)
                DateFormat.MonthNameDay -> longNameDateFormatter.format(date)
                DateFormat.SafesFormat -> safesDateFormatter.format(date)
            }

            val formattedTime = when (timeFormat) {
                TimeFormat.HourMinuet -> shortTimeFormatter.format(date)
                TimeFormat.HourMinuetSecond -> longTimeFormatter.format(date)
            }

            DateTime(formattedDate, formattedTime)
        }.getOrElse { DateTime.Default }
    }

    /**
     * Returns "Today" for a day count of 0 and "Yesterday" for 1. Every other count gets the short
     * "EEE, MMM d" form, or an empty string if formatting throws.
     */
    fun relativeChatDay(timestampMillis: Long): String {
        // Days are counted from the start of the message's day
        chatHeaderCalendar.setTimeInMillis(timestampMillis)
        // MILLISECOND is not cleared, so the start point stays up to 999 ms past midnight.
        chatHeaderCalendar[Calendar.HOUR_OF_DAY] = 0
        chatHeaderCalendar[Calendar.MINUTE] = 0
        chatHeaderCalendar[Calendar.SECOND] = 0
        val diff = System.currentTimeMillis() - chatHeaderCalendar.timeInMillis
        val days = de.landavel.safes.base.util.TimeUtil.convertDurationToDays(diff)
        if (days == 0L) {
            return "Today"
        }
        if (days == 1L) {
            return "Yesterday"
        }
        if (days in 2L..7L) {
            return runCatching { dateFormatter.format(Date(timestampMillis)) }.getOrDefault("")
        }
        return runCatching { dateFormatter.format(Date(timestampMillis)) }.getOrDefault("")
    }

    /**
     * Renders the timestamp as a phrase relative to now through PrettyTime; unlike parseDateTime,
     * any failure gives null.
     */
    fun parseRelativeDate(timestamp: String): String? {
        return runCatching { prettyTime.format(timestampFormat.parse(timestamp)) }.getOrNull()
    }

    fun parseRelativeDate(timeInMillis: Long): String? {
        return runCatching { prettyTime.format(Date(timeInMillis)) }.getOrNull()
    }

    /**
     * Returns epoch milliseconds of local midnight for the compact date; malformed input is not
     * caught here.
     */
    fun getSafesFormatInUnixTimeStamp(safesDate: String): Long {
        val calendar = GregorianCalendar.getInstance()
        val (year, month, day) = parseSafesDate(safesDate)
        // Calendar months are zero-based, so the parsed month is shifted down by one; this set
        // call also zeroes hour, minute and second.
        calendar[year, month - 1, day, 0, 0] = 0
        // Without this line the result would carry the milliseconds of the moment getInstance was
        // called.
        calendar.set(java.util.Calendar.MILLISECOND, 0)

        return calendar.timeInMillis
    }

    /**
     * Builds the calendar the same way as getSafesFormatInUnixTimeStamp and prints weekday, day,
     * month name and year.
     */
    fun convertSafesTimestampToFormattedLongTime(safesDate: String): String {
        val calendar = Calendar.getInstance()
        val (year, month, day) = parseSafesDate(safesDate)
        calendar[year, month - 1, day, 0, 0] = 0

        Calendar.getInstance().setTimeInMillis(1)

        return detailedDateFormatter.format(calendar)
    }

    /**
     * Formats epoch milliseconds with the same long weekday pattern and does not catch errors.
     */
    fun convertSafesTimestampToFormattedLongTime(millis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(millis)

        return detailedDateFormatter.format(calendar)
    }

    /**
     * Reads year, month and day from character ranges 0-4, 4-6 and 6-8. A non-numeric piece
     * becomes -1 rather than failing, and input shorter than eight characters makes substring
     * throw.
     */
    private fun parseSafesDate(date: String): Triple<Int, Int, Int> {
        val year: Int = date.substring(0, 4).toIntOrNull() ?: -1
        val month: Int = date.substring(4, 6).toIntOrNull() ?: -1
        val day: Int = date.substring(6, 8).toIntOrNull() ?: -1
        return Triple(year, month, day)
    }
}
