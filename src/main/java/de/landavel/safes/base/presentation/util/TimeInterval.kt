/*
 * A titled pair of start and end strings with an isLast flag.
 */
package de.landavel.safes.base.presentation.util

data class TimeInterval(
    val start: String,
    val end: String,
    val title: String,
    val isLast: Boolean,
)
