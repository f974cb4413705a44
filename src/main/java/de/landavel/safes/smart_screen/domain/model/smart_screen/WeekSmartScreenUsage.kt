/*
 * Holds one week's usage: most used apps, per-day usage, and average as text and integer.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class WeekSmartScreenUsage(
    val mostUsedApps: List<DeviceApp>,
    val dayUsage: List<DayUsage>,
    val hasOther: Boolean,
    val formattedUsageAverage: String,
    val usageAverage: Int
)
