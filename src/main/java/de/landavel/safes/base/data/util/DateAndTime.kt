/*
 * Pairs a formatted date string with a formatted time string.
 */
package de.landavel.safes.base.data.util

data class DateAndTime(
    val date: String,
    val time: String
) {
    companion object {
        val default = DateAndTime("", "")
    }
}
