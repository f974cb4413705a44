/*
 * Inline wrapper exposing the channel_name field as a nullable channelId.
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

@JvmInline
value class CreateChannelResponse(
    @SerializedName("channel_name")
    val channelId: String?
)
