/*
 * Gson maps the child_id and is_active JSON keys onto these properties.
 */
package de.landavel.safes.notification.data.remote.model

import com.google.gson.annotations.SerializedName

internal class ChildNotificationConfigResponse(
    @SerializedName("child_id")
    val childId: String,
    @SerializedName("is_active")
    val isActive: Boolean
)
