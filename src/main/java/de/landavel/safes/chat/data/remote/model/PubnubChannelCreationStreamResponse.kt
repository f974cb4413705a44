/*
 * Gson maps the JSON key "id" to channelId; name and avatar may be null.
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class PubnubChannelCreationStreamResponse(
    @SerializedName("id")
    val channelId: String,
    val name: String?,
    val avatar: String?
)
