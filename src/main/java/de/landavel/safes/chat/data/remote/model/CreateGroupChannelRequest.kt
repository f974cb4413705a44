/*
 * Group chat request body that sends chat_name, members with their roles, and chat_type under
 * snake_case keys.
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateGroupChannelRequest(
    @SerializedName("chat_name")
    val chatName: String,
    @SerializedName("members")
    val members: List<CreateChatMemberRequest>,
    @SerializedName("chat_type")
    val chatType: String,
)
