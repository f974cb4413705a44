/*
 * One displayed month's layout, today marker and range bounds for rendering.
 */
package de.landavel.safes.base.presentation.util

data class DatePickerDate(
    val monthName: String,
    val monthLength: Int,
    val firstDay: Int,
    val today: Int,
    val start: Int,
    val end: Int,
    val monthIncluded: Boolean
)
