/*
 * Wraps a list of DayUsageReport entries as one report value.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class SmartScreenUsageReport(
    val usageReport: List<DayUsageReport>
)
