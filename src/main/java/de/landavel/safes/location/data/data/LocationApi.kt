/*
 * Builds the endpoint strings for child device location and geofencing. All but one are relative
 * paths built from a child id and a device id. searchLocations is passed through ServerUrls.host.
 */
package de.landavel.safes.location.data.data

import de.landavel.safes.child.data.remote.model.DefaultChildRequest
import de.landavel.safes.network.util.ServerUrls

object LocationApi {

    /**
     * This is a getter, so ServerUrls.host runs again on every access.
     */
    val searchLocations get() = ServerUrls.host("https://nominatim.openstreetmap.org/search")

    /**
     * For example, childId c1 and deviceId d1 give parent/children/devices/c1/live-location/d1.
     */
    fun LiveLocation(defaultChildRequest: DefaultChildRequest) = "parent/children/devices/${defaultChildRequest.childId}/live-location/${defaultChildRequest.deviceId}"
    fun GetLastLocation(defaultChildRequest: DefaultChildRequest) = "parent/children/devices/${defaultChildRequest.childId}/locations/last-one/${defaultChildRequest.deviceId}"
    /**
     * start and end are inserted unencoded, so a slash inside either one adds extra path segments.
     */
    fun GetLocationHistory(defaultChildRequest: DefaultChildRequest, start: String, end: String) = "parent/children/devices/${defaultChildRequest.childId}/locations/list/${defaultChildRequest.deviceId}/${start}/${end}"

    /**
     * These four functions return identical strings, so changing the path means editing all of
     * them.
     */
    fun GetGeofence(defaultChildRequest: DefaultChildRequest) = "parent/children/devices/${defaultChildRequest.childId}/rules/geofencing/${defaultChildRequest.deviceId}"
    fun AddGeofence(defaultChildRequest: DefaultChildRequest) = "parent/children/devices/${defaultChildRequest.childId}/rules/geofencing/${defaultChildRequest.deviceId}"
    fun EditGeofence(defaultChildRequest: DefaultChildRequest) = "parent/children/devices/${defaultChildRequest.childId}/rules/geofencing/${defaultChildRequest.deviceId}"
    fun DeleteGeofence(defaultChildRequest: DefaultChildRequest) = "parent/children/devices/${defaultChildRequest.childId}/rules/geofencing/${defaultChildRequest.deviceId}"

}
