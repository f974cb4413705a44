/*
 * Private channel lookup result in which channelId is nullable, unlike PrivateChannel.
 */
package de.landavel.safes.chat.domain.model

data class PrivateChannelExist(
    val isChannelExist: Boolean,
    val channelId: String?,
)
