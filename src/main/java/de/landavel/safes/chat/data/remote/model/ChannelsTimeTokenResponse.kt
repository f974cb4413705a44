/*
 * Wraps the time_tokens array, one ChannelTimeTokenResponse per channel.
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChannelsTimeTokenResponse(
    @SerializedName("time_tokens")
    val timeTokens: List<ChannelTimeTokenResponse>
)
