/*
 * Private channel lookup result in which the channel id is never null.
 */
package de.landavel.safes.chat.domain.model

data class PrivateChannel(
    val isChannelExist: Boolean,
    val channelId: String,
)
