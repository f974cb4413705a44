/*
 * Selects whether DateUtil formats times with or without seconds.
 */
package de.landavel.safes.base.date.util

sealed class TimeFormat {
    object HourMinuet : TimeFormat()
    object HourMinuetSecond : TimeFormat()
}
