/*
 * Says whether a private channel exists, with its id read from channel_name and declared nullable.
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class PrivateChannelExistResponse(
    @SerializedName("is_channel_exist")
    val isChannelExist: Boolean,
    @SerializedName("channel_name")
    val channelId: String?
)
