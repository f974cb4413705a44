/*
 * Holds one location-history entry: an Int description, count text and a check-out flag that
 * defaults to false.
 */
package de.landavel.safes.home.presentation.ui.home.model

internal data class LocationHistoryInfo(
    val description: Int,
    val activityCount: String,
    val isCheckOut: Boolean = false
)
