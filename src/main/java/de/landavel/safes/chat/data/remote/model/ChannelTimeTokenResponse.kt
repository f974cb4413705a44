/*
 * Pairs a channel id, read from channel_id, with its Long time.
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChannelTimeTokenResponse(
    val time: Long,
    @SerializedName("channel_id")
    val channelId: String,
)
