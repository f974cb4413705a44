/*
 * Holds one non-null token string, with value equality from the data class.
 */
package de.landavel.safes.chat.data.remote.model

data class PubnubGenerateTokenResponse(
    val token: String
)
