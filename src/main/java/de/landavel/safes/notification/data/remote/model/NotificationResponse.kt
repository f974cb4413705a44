package de.landavel.safes.notification.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One item of the notification list ("docs"). actionLink is absent for items without a call to
 * action.
 */
internal data class NotificationResponse(
    @SerializedName("_id")
    val notificationId: String,
    @SerializedName("action_link")
    val actionLink: String?,
    val timestamp: String,
    val title: String,
    val body: String,
    @SerializedName("is_read")
    val isRead: Boolean,
    val type: String,
    val level: String,
    @SerializedName("child_id")
    val childId: String,
    @SerializedName("device_id")
    val deviceId: String
)
