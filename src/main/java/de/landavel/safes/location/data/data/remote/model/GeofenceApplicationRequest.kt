/*
 * Names one app by package name and app id, with a blocked flag; Gson writes the package name
 * under the key "pk".
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

data class GeofenceApplicationRequest(
    @SerializedName("is_blocked") val isBlocked: Boolean,
    @SerializedName("pk") val packageName: String,
    @SerializedName("app_id")val appId: String
)
