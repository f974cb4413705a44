/*
 * Gson writes channelId under the key "channel_id" and the Long time under "time_token".
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class SetChannelLastSeenRequest(
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("time_token")
    val time: Long
)
