/*
 * Holds the update-check reply; Gson maps the JSON field force_update onto forceUpdate.
 */
package de.landavel.safes.update.data.remote.model

import com.google.gson.annotations.SerializedName

data class UpdateStatusResponse(
    @SerializedName("force_update")
    val forceUpdate: Boolean
)
