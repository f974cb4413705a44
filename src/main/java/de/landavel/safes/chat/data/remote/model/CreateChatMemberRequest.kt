/*
 * One member in a channel request, sending id under _id alongside its role.
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class CreateChatMemberRequest(
    @SerializedName("_id")
    val id: String,
    val role: String
)
