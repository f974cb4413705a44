/*
 * Holds a single notification title as an immutable value with data-class equality and copy.
 */
package de.landavel.safes.notification.presentation.util

data class Notification(
    val title: String,
)
