/*
 * Holds one non-null message string, with value equality from the data class.
 */
package de.landavel.safes.chat.data.remote.model

data class SetChannelLastSeenResponse(
    val message: String
)
