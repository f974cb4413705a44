/*
 * Formats calendar days as yyyyMMdd strings, parses them back by position, and maps weekdays to
 * indexes from Monday 0 through Sunday 6.
 */
package de.landavel.safes.base.presentation.util

import com.ibm.icu.text.SimpleDateFormat
import com.ibm.icu.util.Calendar

import java.util.GregorianCalendar
import java.util.Locale

object DateUtil {

    /**
     * Locale.US keeps the digits ASCII, matching the fixed positions parseSafesDate reads. Each
     * call gets its own formatter: SimpleDateFormat is not safe across threads.
     */
    private val safesFormatter get() = SimpleDateFormat("yyyyMMdd", Locale.US)

    fun getCurrentDayOfWeek(): Pair<String, Int> {
        val calendar = Calendar.getInstance()
        return Pair(safesFormatter.format(calendar), (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7)
    }

    fun getCurrentWeek(): List<Pair<String, Int>> {
        val calendar = Calendar.getInstance()
        val weekDays = mutableListOf<Pair<String, Int>>()
        // Walks back from today, so the reversed view puts the oldest of the seven days first and
        // today last.
        repeat(7) {
            val date = Pair(safesFormatter.format(calendar), (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7)
            weekDays.add(date)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        return weekDays.asReversed()
    }

    fun getDayOfWeek(safesDate: String): Int {
        val calendar = GregorianCalendar.getInstance()
        val (year, month, day) = parseSafesDate(safesDate)
        // Calendar months start at 0, so the parsed month (1 to 12) is shifted down by one; the
        // time is set to midnight.
        calendar.set(year, month - 1, day, 0, 0, 0)
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
    }

    fun parseSafesDate(date: String): Triple<Int, Int, Int> {
        // Reads fixed positions: input shorter than 8 characters throws from substring, and a
        // non-numeric field becomes -1.
        val year = date.substring(0, 4).toIntOrNull() ?: -1
        val month = date.substring(4, 6).toIntOrNull() ?: -1
        val day = date.substring(6, 8).toIntOrNull() ?: -1
        return Triple(year, month, day)
    }

}
