/*
 * Pairs an app name and nullable url with its used time, given both as display text and as an Int.
 */
package de.landavel.safes.home.presentation.ui.home.model

internal data class AppScreenTime(
    val appName: String,
    val url: String?,
    val formattedUsedTime: String,
    val usedTime: Int
)
