/*
 * Gson maps one app's usage entry; the JSON keys "app_name" and "pk" fill appName and packageName.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class UsagePerAppResponse(
    @SerializedName("app_name") val appName: String,
    @SerializedName("pk") val packageName: String,
    val usage: Int,
    val icon: String
)
