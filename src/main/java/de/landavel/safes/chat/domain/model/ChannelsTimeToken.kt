/*
 * Wraps a list of per-channel time values in one object.
 */
package de.landavel.safes.chat.domain.model

data class ChannelsTimeToken(val channelTimeTokens: List<ChannelTimeToken>)
