/*
 * Pairs a channel id with its latest message text and time, kept as a String.
 */
package de.landavel.safes.chat.data.remote.model

data class LastMessage (
    val channelId: String,
    val lastMessage: String,
    val time: String,
)
