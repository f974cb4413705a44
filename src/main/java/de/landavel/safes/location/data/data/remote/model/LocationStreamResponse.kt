/*
 * Gson model of one streamed location entry, pairing a location with device and child ids,
 * metadata and a time.
 */
package de.landavel.safes.location.data.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The time stays a raw string, and nothing here parses it.
 */
data class LocationStreamResponse(
    val location: LocationResponse,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("child_id")
    val childId: String,
    @SerializedName("meta_data")
    val metadata: ChildLocationMetadataStreamResponse,
    val time: String,
)
