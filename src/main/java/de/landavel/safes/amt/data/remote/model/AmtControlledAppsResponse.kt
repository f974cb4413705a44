/*
 * The apps list is read from the JSON key "controled_apps", spelled exactly so.
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class AmtControlledAppsResponse(
    @SerializedName("controled_apps")
    val apps: List<AppResponse>
)
