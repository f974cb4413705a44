/*
 * Gson-mapped notification type entry; _id, display_name and is_active are renamed, while type
 * keeps its JSON key.
 */
package de.landavel.safes.notification.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class ChildNotificationTypeConfigResponse(
    @SerializedName("_id")
    val notificationId: String,
    @SerializedName("display_name")
    val name: String,
    val type: String,
    @SerializedName("is_active")
    val isActive: Boolean
)
