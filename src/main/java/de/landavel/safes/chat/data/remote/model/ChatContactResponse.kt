/*
 * One chat contact with id read from _id, where name, avatar and role may be null.
 */
package de.landavel.safes.chat.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChatContactResponse(
    @SerializedName("_id")
    val id: String,
    val name: String?,
    val avatar: String?,
    val role : String?
)
