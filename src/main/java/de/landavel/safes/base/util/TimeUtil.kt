/*
 * Turns second counts into short hour, minute and second strings, and turns yyyy-MM-dd'T'HH:mm:ss
 * timestamps into relative phrases through PrettyTime. The two ICU formatters and the PrettyTime
 * instance are shared fields that every call reuses.
 */
package de.landavel.safes.base.util

import com.ibm.icu.text.SimpleDateFormat
import org.ocpsoft.prettytime.PrettyTime
import java.text.ParseException
import java.util.Date
import java.util.Locale

object TimeUtil {
    const val TimestampPattern = "yyyy-MM-dd'T'HH:mm:ss"
    private val timestampFormat = SimpleDateFormat(TimestampPattern, Locale.US)
    private val simpleTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    private val prettyTime = PrettyTime()

    fun formatTime(seconds: String): String {
        // Non-numeric input yields an empty string rather than an exception.
        return seconds.toIntOrNull()?.let(::formatTime).orEmpty()
    }

    fun formatTime(seconds: Int): String {
        // For example, 3725 gives 1 hour and (3725 % 3600) / 60 = 2 minutes, so "1h 2m". Leftover
        // seconds are dropped.
        val hours = seconds / (60 * 60)
        val minutes = (seconds % 3600) / 60

        return "${hours}h ${minutes}m"
    }

    /**
     * Parse current date and return formatted time
     * @return [String] with formatted time
     */
    fun getCurrentFormattedTime(): String {
        return simpleTimeFormat.format(Date())
    }

    /**
     * Parse the given timestamp with the required pattern and return formatted time
     * @param timestamp: String, Timestamp to convert
     * @return [String] with formatted time
     */
    @Throws(ParseException::class)
    fun parseRelativeTime(timestamp: String): String {
        val parsedTimestamp = timestampFormat.parse(timestamp)
        return prettyTime.format(parsedTimestamp)
    }

    fun parseRelativeDate(safeFormatDate: String, time: String): String? {
        // Splits a yyyyMMdd string and joins it with the time into the timestamp pattern. A
        // too-short date or an unparsable result returns null.
        return runCatching {
            val year = safeFormatDate.substring(0, 4)
            val month = safeFormatDate.substring(4, 6)
            val day = safeFormatDate.substring(6, 8)

            val date = "$year-$month-${day}T$time"

            prettyTime.format(timestampFormat.parse(date))
        }.getOrNull()
    }

    /**
     * Shows only hours and minutes: 3725 gives "1h2m", 3600 gives "1h" and 30 gives "0m".
     */
    fun Int.toDuration(): String {
        val string = StringBuilder()
        val hoursValue = this / 3600
        val minutesValue = (this / 60) % 60
        val secondsValue = this % 60

        if (hoursValue > 0) {
            string.append("${hoursValue}h")
            if (minutesValue > 0) string.append("${minutesValue}m")
        }

        if (hoursValue == 0) {
            if (minutesValue >= 0) string.append("${minutesValue}m")
        }
        return string.toString()
    }

    /**
     * Keeps the two largest units: 3725 gives "1 hour, 2 minutes", 125 gives "2 minutes, 5
     * seconds" and 45 gives "45 seconds". Once hours are present, seconds are dropped.
     */
    fun Int.toDuration2(): String {
        val string = StringBuilder()
        val hoursValue = this / 3600
        val minutesValue = (this / 60) % 60
        val secondsValue = this % 60

        if (hoursValue > 0) {
            string.append(hours(hoursValue))
            if (minutesValue > 0) {
                string.append(", ")
                string.append(minutes(minutesValue))
            }
        } else if (minutesValue > 0) {
            string.append(minutes(minutesValue))
            if (secondsValue > 0) {
                string.append(", ")
                string.append(seconds(secondsValue))
            }
        } else {
            string.append(seconds(secondsValue))
        }

        return string.toString()
    }

    fun convertDurationToDays(duration: Long): Long {
        // The conversion truncates, so 36 hours of milliseconds gives 1 day.
        return java.util.concurrent.TimeUnit.DAYS.convert(duration, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

}
