/*
 * Gson model of one app from a remote response; the JSON key _id fills id, and icon may be
 * missing.
 */
package de.landavel.safes.smart_app.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartAppResponse(
    @SerializedName("_id")
    val id: String,
    val name: String,
    val icon: String?
)
