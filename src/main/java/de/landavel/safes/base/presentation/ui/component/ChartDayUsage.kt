package de.landavel.safes.base.presentation.ui.component

/**
 * One day of BaseTimeMultiBarChart: the day as an 8-character safes date and its usages in
 * seconds, one bar segment each.
 */
data class ChartDayUsage(
    val day: String,
    val appUsages: List<Int>,
)
