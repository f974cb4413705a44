/*
 * Converts between epoch milliseconds and time tokens, which count in units ten thousand times
 * finer than a millisecond.
 */
package de.landavel.safes.chat.data.util

object PubnubTimeUtil {

    fun timeTokenToMillis(timeToken: Long): Long {
        return timeToken / 10000
    }

    fun currentTimeToken(): Long {
        return millisToTimeToken(System.currentTimeMillis())
    }

    fun millisToTimeToken(millis: Long): Long {
        return millis * 10000
    }
}
