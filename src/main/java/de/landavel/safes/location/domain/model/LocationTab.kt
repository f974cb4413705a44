/*
 * Names each location tab with a fixed string and maps such strings back to tabs.
 */
package de.landavel.safes.location.domain.model

sealed class LocationTab(val name: String) {
    object LiveLocation: LocationTab("live")
    object LocationHistory: LocationTab("history")
    object Geofence: LocationTab("geofence")

    companion object {
        /**
         * Null or unknown names fall back to LiveLocation, so getType("x") and getType(null) both
         * return LiveLocation.
         */
        fun getType(name: String?): LocationTab {
            return when(name) {
                Geofence.name -> Geofence
                LiveLocation.name -> LiveLocation
                LocationHistory.name -> LocationHistory
                else -> LiveLocation
            }
        }
    }
}
