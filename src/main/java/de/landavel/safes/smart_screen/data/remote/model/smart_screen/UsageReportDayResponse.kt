/*
 * Holds one day's usage entry: the day as an integer and usage as a Float.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class UsageReportDayResponse(
    val day: Int,
    val usage: Float
)
