/*
 * Converts 24-hour time strings into 12-hour parts or text, zero-padding hours and minutes, and
 * splits a count of seconds into hours and minutes.
 */
package de.landavel.safes.base.presentation.util

object TimeUtils {
    private fun formatNumber(n: Int) = if (n < 10) "0$n" else "$n"

    fun formattedConvert24hTo12h(time: String?): String {
        val (hour, minuet, pm) = convert24hTo12h(time)
        return "${formatNumber(hour)}:${formatNumber(minuet)} ${(if (pm) "pm" else "am")}"
    }

    /**
     * Drops the last colon segment and needs two numeric parts before it: "14:05:30" gives (2, 5,
     * true), "00:10:00" gives (12, 10, false). Null gives 1:00 am.
     */
    fun convert24hTo12h(time: String?): Triple<Int, Int, Boolean> {
        return if (time == null) Triple(1, 0, false)
        else time.substringBeforeLast(':').split(':').map { it.toInt() }.let {
            Triple(
                if (it[0] > 12) it[0] - 12 else if (it[0] == 0) 12 else it[0],
                it[1],
                if (it[0] < 12) false else true
            )
        }
    }

    /**
     * For example 3725 gives 1 hour 2 minutes; leftover seconds are dropped.
     */
    internal fun convertSecondToDuration(seconds: Int?): Pair<Int, Int> {
        if (seconds == null) return Pair(0, 0)

        val hours = seconds / 3600
        val minutes =(seconds / 60) % 60

        return hours to minutes
    }

    private fun formatDuration(h: Int, m: Int) = "${h}h ${m}m"

    fun format12hTime(hour:Int, minuet:Int, pm:Boolean) = "${formatNumber(hour)}:${formatNumber(minuet)} ${(if (pm) "PM" else "AM")}"
}
