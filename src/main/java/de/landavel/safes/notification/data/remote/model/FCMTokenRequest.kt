/*
 * Request body carrying a single token string as its whole payload.
 */
package de.landavel.safes.notification.data.remote.model

internal data class FCMTokenRequest(
    val token: String
)
