/*
 * Holds one history entry: message text, time as a string, and type.
 */
package de.landavel.safes.chat.domain.model

data class ChatHistory(
    val message: String,
    val time: String,
    val type: MessageType
)
