/*
 * Extension functions translate remote response models into domain models, plus one domain
 * parameter object into a request. Coordinates travel as lists with longitude at index 0 and
 * latitude at index 1, and the request builder writes them back in that same order. Missing
 * optional values are replaced by defaults such as empty strings, zero, false or Battery.Default,
 * so the domain objects receive non-null fields. Callers supply the formatted date and time
 * strings; only the relative time is computed here, through DateUtil.
 */
package de.landavel.safes.location.data.data.repository.mapper

import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.location.data.data.remote.model.ActivateLiveLocationResponse
import de.landavel.safes.location.data.data.remote.model.AddGeofenceResponse
import de.landavel.safes.location.data.data.remote.model.ChildLocationMetadataStreamResponse
import de.landavel.safes.location.data.data.remote.model.ChildLocationMetadataResponse
import de.landavel.safes.location.data.data.remote.model.ChildLocationResponse
import de.landavel.safes.location.data.data.remote.model.DeleteGeofenceResponse
import de.landavel.safes.location.data.data.remote.model.EditGeofenceResponse
import de.landavel.safes.location.data.data.remote.model.GeofenceRequest
import de.landavel.safes.location.data.data.remote.model.GeofenceResponse
import de.landavel.safes.location.data.data.remote.model.LocationStreamResponse
import de.landavel.safes.location.data.data.remote.model.OSMResponse
import de.landavel.safes.location.data.data.remote.model.geocode.GeocodeResultResponse
import de.landavel.safes.location.domain.model.ActivateLiveLocation
import de.landavel.safes.location.domain.model.AddGeofence
import de.landavel.safes.location.domain.model.Battery
import de.landavel.safes.location.domain.model.BatteryLevel
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.model.DeleteGeofence
import de.landavel.safes.location.domain.model.EditGeofence
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.domain.model.GeofenceParam
import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.presentation.util.MapUtil
import kotlin.math.roundToInt

fun ActivateLiveLocationResponse.toLiveLocation(): ActivateLiveLocation =
    ActivateLiveLocation(message)

/**
 * Builds a ChildLocation from a fetched position. Location and metadata may both be absent, so
 * every field has a fallback, and deviceName defaults to an empty string.
 */
fun ChildLocationResponse.toChildLocation(
    timeStamp: String?,
    time: String?,
    date: String?,
    deviceName: String = ""
): ChildLocation {
    // When location or its coordinate list is null, the map's default position is used, so a child
    // without data still gets a drawable point.
    val latitude = this.location?.coordinates?.get(1) ?: MapUtil.defaultLocation.latitude
    val longitude = this.location?.coordinates?.get(0) ?: MapUtil.defaultLocation.longitude
    // Accuracy is rounded to whole units (12.4 becomes 12, 12.5 becomes 13), and it is 0 when
    // metadata is missing.
    val accuracy = this.metadata?.let { it.accuracy.roundToInt() } ?: 0
    val address = this.metadata?.address ?: ""

    val childTime = time ?: ""
    val childDate = date ?: ""

    // The relative text is derived only from timeStamp, and it stays empty when no timestamp is
    // given.
    val relativeDate = timeStamp?.let { DateUtil.parseRelativeDate(it) } ?: ""
    val battery = metadata?.toBattery() ?: Battery.Default

    return ChildLocation(
        latitude = latitude,
        longitude = longitude,
        date = childDate,
        time = childTime,
        relativeTime = relativeDate,
        accuracy = accuracy,
        address = address,
        deviceName = deviceName,
        battery = battery
    )
}

/**
 * A null percentage counts as 0 for both the level bucket and the stored value, and a null
 * charging flag counts as not charging.
 */
fun ChildLocationMetadataResponse.toBattery(): Battery =
    Battery(
        BatteryLevel.getBatteryLevel(batteryPercentage ?: 0),
        batteryPercentage ?: 0,
        isCharging ?: false
    )

/**
 * A geofence without an id is treated as a school fence and gets a fixed placeholder id. Its
 * centre is read from the polygon coordinates in longitude-then-latitude order.
 */
fun GeofenceResponse.toGeofence(): Geofence =
    Geofence(
        fenceId = fenceId ?: "no_fence_id",
        title = title,
        latitude = polygon.coordinates[1],
        longitude = polygon.coordinates[0],
        radius = polygon.radius,
        address = polygon.address ?: "",
        schoolFence = fenceId == null
    )

fun AddGeofenceResponse.toAddGeofence(): AddGeofence =
    AddGeofence(title = title)

fun EditGeofenceResponse.toEditGeofence(): EditGeofence =
    EditGeofence(message = message)

fun DeleteGeofenceResponse.toDeleteGeofence(): DeleteGeofence =
    DeleteGeofence(message = message)

/**
 * Coordinates are written longitude first, mirroring the order that toGeofence reads them back.
 */
fun GeofenceParam.toGeofenceRequest(): GeofenceRequest =
    GeofenceRequest(
        fenceId = fenceId,
        title = title,
        radius = radius,
        coordinates = listOf(this.longitude, latitude),
        allowToExit = allowToExit,
        allowToEnter = allowToEnter
    )

fun ChildLocationMetadataStreamResponse.toBattery(): Battery =
    Battery(
        BatteryLevel.getBatteryLevel(batteryPercentage ?: 0),
        batteryPercentage ?: 0,
        isCharging ?: false
    )

/**
 * Stream variant of toChildLocation. Here location and metadata are non-null, so no default
 * position applies and the address is always empty. The relative time is computed from
 * milliseconds.
 */
fun LocationStreamResponse.toChildStreamLocation(
    timeInMillis: Long?,
    date: String?,
    time: String?,
    deviceName: String
): ChildLocation {
    val latitude = this.location.coordinates[1]
    val longitude = this.location.coordinates[0]
    val address = ""

    val childTime = time ?: ""
    val childDate = date ?: ""

    val relativeDate = timeInMillis?.let { DateUtil.parseRelativeDate(it) } ?: ""
    // Only accuracy is optional in stream metadata, and it falls back to 0 when null.
    val accuracy = this.metadata.accuracy?.roundToInt() ?: 0
    val battery = this.metadata.toBattery()

    return ChildLocation(
        latitude = latitude,
        longitude = longitude,
        date = childDate,
        time = childTime,
        relativeTime = relativeDate,
        accuracy = accuracy,
        address = address,
        deviceName = deviceName,
        battery = battery
    )
}

fun GeocodeResultResponse.toLocationSearch(): LocationSearch {
    // The title is the short name of the first address component, or the literal "Null" when the
    // component list is empty.
    val name: String = this.addressComponents.firstOrNull()?.let { it.shortName } ?: "Null"

    return LocationSearch(
        title = name,
        address = this.formattedAddress,
        latitude = this.geometry.location.latitude,
        longitude = this.geometry.location.longitude
    )
}

/**
 * OSM results map field by field, with no fallbacks.
 */
fun OSMResponse.toLocationSearch(): LocationSearch =
    LocationSearch(
        title = this.title,
        address = this.address,
        latitude = this.lat,
        longitude = this.lon
    )
