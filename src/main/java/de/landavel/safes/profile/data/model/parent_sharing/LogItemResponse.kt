/*
 * Gson model of one log entry; JSON keys "_id" and "createdAt" fill logId and date.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class LogItemResponse(
    @SerializedName("_id")
    val logId: String,
    val action: String,
    val owner: String,
    val type: String,
    @SerializedName("createdAt")
    val date: String,
)
