/*
 * Holds one activity entry: an Int description and icon, count text, and blocked and loading
 * flags, both false by default.
 */
package de.landavel.safes.home.presentation.ui.home.model

internal data class ActivityInfo(
    val description: Int,
    val icon: Int,
    val activityCount: String,
    val isBlockedCategory: Boolean = false,
    val loading: Boolean = false,
)
