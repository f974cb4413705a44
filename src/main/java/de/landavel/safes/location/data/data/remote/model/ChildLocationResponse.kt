/*
 * Holds a location reading that Gson maps from JSON, with metadata taken from the "meta_data" key;
 * every field may be null.
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChildLocationResponse(
    val location: LocationResponse?,
    val time: String?,
    @SerializedName("meta_data")val metadata: ChildLocationMetadataResponse?
)
