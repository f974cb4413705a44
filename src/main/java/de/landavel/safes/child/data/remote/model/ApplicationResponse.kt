/*
 * Gson model of one installed app reported for a child device, where SerializedName maps JSON keys
 * that differ from the property names.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The icon, category and status fields may be null.
 */
data class ApplicationResponse(
        @SerializedName("_id") val appId: String,
        val name: String,
        val icon: String?,
        val category: String?,
        @SerializedName("pk") val packageName: String,
        @SerializedName("current_version") val currentVersion: String,
        @SerializedName("first_installed_time") val firstInstalledTime: String,
        @SerializedName("last_updated_time") val lastUpdatedTime: String,
        val status: String?
)
