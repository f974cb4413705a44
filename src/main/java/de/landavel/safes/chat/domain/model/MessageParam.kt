/*
 * Pairs a channel id with message text, with no id, time or status.
 */
package de.landavel.safes.chat.domain.model

data class MessageParam(val channelId: String, val message: String)
