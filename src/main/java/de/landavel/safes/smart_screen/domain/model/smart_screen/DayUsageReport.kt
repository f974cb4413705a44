/*
 * Wraps a single label and value pair for a day's usage.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class DayUsageReport(val usage: Pair<String, Float>)
