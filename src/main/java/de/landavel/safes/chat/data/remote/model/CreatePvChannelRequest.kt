/*
 * Private chat request body, like the group request but without chat_name.
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreatePvChannelRequest (
        @SerializedName("members")
        val members: List<CreateChatMemberRequest>,
        @SerializedName("chat_type")
        val chatType: String
)
