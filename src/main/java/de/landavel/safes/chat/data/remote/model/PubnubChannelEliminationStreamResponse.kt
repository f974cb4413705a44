/*
 * Carries only a channel id, which Gson reads from the JSON key "id".
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class PubnubChannelEliminationStreamResponse(
    @SerializedName("id")
    val channelId: String
)
