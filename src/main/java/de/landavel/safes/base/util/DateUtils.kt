package de.landavel.safes.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Emits eight-digit yyyyMMdd strings. Locale.US keeps the digits ASCII whatever the device
     * locale is. Each call gets its own formatter: SimpleDateFormat is not safe across threads.
     */
    private val safesFormatter
        get() = SimpleDateFormat(
            "yyyyMMdd",
            Locale.US
        )

    /**
     * Get start and end date of the last 7 days
     * @return [String] Pair with the start and end date
     */
    fun getWeekDuration(): Pair<String, String> {
        val calendar = Calendar.getInstance()
        val endDate = safesFormatter.format(Date(calendar.timeInMillis))

        // Minus 6 days, not 7, because today counts as one of the seven days.
        calendar.add(Calendar.DAY_OF_YEAR, -6)

        return Pair(
            safesFormatter.format(Date(calendar.timeInMillis)),
            endDate
        )
    }

    /**
     * Get start and end date of the last month
     * @return [String] Pair with the start and end date
     */
    fun getMonthDuration(): Pair<String, String> {
        val calendar = Calendar.getInstance()
        val endDate = safesFormatter.format(Date(calendar.timeInMillis))

        // Goes back one calendar month. Calendar clamps the day, so the 31st lands on the last day
        // of a shorter month.
        calendar.add(Calendar.MONTH, -1)

        return Pair(
            safesFormatter.format(Date(calendar.timeInMillis)),
            endDate
        )
    }

    /**
     * Get start and end date of the last 10 days
     * @return [String] Pair with the start and end date
     */
    fun getLast10DaysDuration(): Pair<String, String> {
        val calendar = Calendar.getInstance()
        val endDate = safesFormatter.format(Date(calendar.timeInMillis))

        // Minus 9 days, so the range covers ten days including today.
        calendar.add(Calendar.DAY_OF_YEAR, -9)

        return Pair(
                safesFormatter.format(Date(calendar.timeInMillis)),
                endDate
        )
    }

    /**
     * Get date string from today
     * @return [String] Pair with same todays date
     */
    fun getToday(): Pair<String, String> {
        val calendar = Calendar.getInstance()
        val today = safesFormatter.format(Date(calendar.timeInMillis))

        return Pair(
                today,
                today
        )
    }

    // Format date string
    fun safeFormatWithSpace(date: String) : String {
        val year: String
        val month: String
        val day: String

        // Non-empty input must be yyyyMMdd with at least 8 characters, or substring throws. For
        // example "yyyyMMdd" becomes "yyyy MM dd".
        return if (date.isNotEmpty()) {
            year = date.substring(0, 4)
            month = date.substring(4, 6)
            day = date.substring(6, 8)

            "$year $month $day"
        } else {
            ""
        }
    }
}
