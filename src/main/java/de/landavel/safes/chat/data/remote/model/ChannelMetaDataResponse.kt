/*
 * Holds a channel's members as a plain list of strings.
 */
package de.landavel.safes.chat.data.remote.model

data class ChannelMetaDataResponse(
    val members: List<String>
)
