/*
 * Has the same single-token shape as PubnubGenerateTokenResponse, but is a separate type.
 */
package de.landavel.safes.chat.data.remote.model

data class PubnubTokenStreamResponse(
    val token: String
)
