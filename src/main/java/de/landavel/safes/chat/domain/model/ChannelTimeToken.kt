/*
 * Pairs a time value with the id of the channel it belongs to.
 */
package de.landavel.safes.chat.domain.model

data class ChannelTimeToken(val time: Long, val channelId: String)
