package de.landavel.safes.notification.data.remote.model

/**
 * A notification type of the list response ("types").
 */
internal data class TypeResponse(
    val type: String,
    val level: String,
    val icon: String?,
    val name: String
)
