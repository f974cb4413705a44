/*
 * One day's total usage, other-apps time and its most-used apps.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class DayUsage(
    val day: String,
    val totalUsage: Float,
    val otherAppsUsedTime: Float,
    val mostUsedApps: List<UsagePerApp>
)
