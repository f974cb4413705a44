/*
 * Declares the location data a child view needs: a stream of latest positions, the last location,
 * location history, geofence listing, adding, editing and deleting, place search, live-location
 * activation and a map image. Apart from the stream, each operation is a suspend function and must
 * be called from a coroutine. Most operations take a DefaultChildParam to select the child.
 */
package de.landavel.safes.location.domain.repository

import com.google.android.gms.maps.model.LatLng
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.location.domain.model.ActivateLiveLocation
import de.landavel.safes.location.domain.model.AddGeofence
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.model.DeleteGeofence
import de.landavel.safes.location.domain.model.EditGeofence
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.domain.model.GeofenceParam
import de.landavel.safes.location.domain.model.LocationSearch
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun childLastLocationStream(defaultChildParam: DefaultChildParam): Flow<ChildLocation>
    suspend fun getLastLocation(defaultChildParam: DefaultChildParam, deviceName: String): ChildLocation
    suspend fun getChildLocationHistory(param: DefaultChildParam, start: String, end: String): List<ChildLocation>
    suspend fun getGeofenceList(param: DefaultChildParam): List<Geofence>
    suspend fun getLocationSearch(query: String): List<LocationSearch>
    suspend fun addGeofence(defaultChildParam: DefaultChildParam, param: GeofenceParam): AddGeofence
    suspend fun editGeofence(defaultChildParam: DefaultChildParam, param: GeofenceParam): EditGeofence
    suspend fun activateChildLiveLocation(param: DefaultChildParam): ActivateLiveLocation
    /**
     * The fence id comes first here, while the other child methods put DefaultChildParam first.
     */
    suspend fun deleteGeofence(fenceId: String, defaultChildParam: DefaultChildParam): DeleteGeofence
    suspend fun getMapImage(latLng: LatLng): String
}
