/*
 * Reads and changes a child's location data and geofences through HTTP calls and a socket stream,
 * and turns each response into a domain model with the imported mappers. Most methods build a
 * request path from the default child parameter, send it with the main client and map the decoded
 * body. The live stream takes raw JSON strings from the socket event manager, keeps only the ones
 * that match the requested child and device, and adds a device name looked up in the local DAOs.
 * Place search uses the separate general client. The class holds no mutable state of its own, so
 * calls do not depend on one another's order.
 */
package de.landavel.safes.location.data.data.repository

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.base.date.model.DateTime
import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.child.data.local.dao.ChildDeviceDao
import de.landavel.safes.child.data.local.dao.DefaultChildDao
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.location.data.data.LocationApi
import de.landavel.safes.location.data.data.remote.model.ActivateLiveLocationResponse
import de.landavel.safes.location.data.data.remote.model.AddGeofenceResponse
import de.landavel.safes.location.data.data.remote.model.ChildGeofenceResponse
import de.landavel.safes.location.data.data.remote.model.ChildLocationResponse
import de.landavel.safes.location.data.data.remote.model.DeleteGeofenceRequest
import de.landavel.safes.location.data.data.remote.model.DeleteGeofenceResponse
import de.landavel.safes.location.data.data.remote.model.EditGeofenceResponse
import de.landavel.safes.location.data.data.remote.model.LocationStreamResponse
import de.landavel.safes.location.data.data.remote.model.OSMResponse
import de.landavel.safes.location.data.data.repository.mapper.toAddGeofence
import de.landavel.safes.location.data.data.repository.mapper.toChildLocation
import de.landavel.safes.location.data.data.repository.mapper.toChildStreamLocation
import de.landavel.safes.location.data.data.repository.mapper.toDeleteGeofence
import de.landavel.safes.location.data.data.repository.mapper.toEditGeofence
import de.landavel.safes.location.data.data.repository.mapper.toGeofence
import de.landavel.safes.location.data.data.repository.mapper.toGeofenceRequest
import de.landavel.safes.location.data.data.repository.mapper.toLiveLocation
import de.landavel.safes.location.data.data.repository.mapper.toLocationSearch
import de.landavel.safes.location.domain.model.ActivateLiveLocation
import de.landavel.safes.location.domain.model.AddGeofence
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.model.DeleteGeofence
import de.landavel.safes.location.domain.model.EditGeofence
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.domain.model.GeofenceParam
import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.domain.repository.LocationRepository
import de.landavel.safes.network.data.socket.SocketEventManager
import de.landavel.safes.network.di.GeneralHttpClient
import de.landavel.safes.network.util.TypeConverter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Injected through Hilt. The unqualified client serves every LocationApi path, while the client
 * marked GeneralHttpClient serves only place search.
 */
class LocationRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: HttpClient,
    @GeneralHttpClient private val generalClient: HttpClient,
    private val socketEventManager: SocketEventManager,
    private val defaultChildDao: DefaultChildDao,
    private val childDeviceDao: ChildDeviceDao
) : LocationRepository {

    /**
     * Sends a GET to the live-location path for the child and maps the decoded
     * ActivateLiveLocationResponse to the domain result. Network and decoding errors are not
     * caught here, so they reach the caller.
     */
    override suspend fun activateChildLiveLocation(param: DefaultChildParam): ActivateLiveLocation =
        client.get {
            url {
                path(
                    LocationApi.LiveLocation(
                        param.toDefaultChildRequest()
                    )
                )
                contentType(ContentType.Application.Json)
            }
        }.body<ActivateLiveLocationResponse>()
            .toLiveLocation()

    /**
     * The start and end strings go into the path unchanged, with no parsing or check. Each
     * returned entry is mapped one by one, so an empty response body gives an empty list.
     */
    override suspend fun getChildLocationHistory(
        param: DefaultChildParam,
        start: String,
        end: String
    ): List<ChildLocation> = client.get {
        url {
            path(
                LocationApi.GetLocationHistory(
                    param.toDefaultChildRequest(),
                    start,
                    end
                )
            )
            contentType(ContentType.Application.Json)
        }
    }.body<List<ChildLocationResponse>>()
        .map { response ->
            val dateTime = if(response.time != null)
                DateUtil.parseDateTime(response.time)
            else
                DateTime.Default
            response.toChildLocation(
                timeStamp = response.time,
                time = dateTime.time, date = dateTime.date
            )
        }

    /**
     * Only page 1 is asked for, with a limit of 100. A child with 150 geofences would get back
     * only the first 100 the server returns. The entries come from the docs field of the paged
     * response.
     */
    override suspend fun getGeofenceList(param: DefaultChildParam): List<Geofence> = client.get {
        url {
            path(
                LocationApi.GetGeofence(
                    param.toDefaultChildRequest()
                )
            )
            contentType(ContentType.Application.Json)
            parameter("page", 1)
            parameter("limit", 100)
        }
    }.body<ChildGeofenceResponse>()
        .docs.map { it.toGeofence() }

    /**
     * Sends a POST whose JSON body is the mapped GeofenceParam. The child identity goes in the
     * path.
     */
    override suspend fun addGeofence(
        defaultChildParam: DefaultChildParam,
        param: GeofenceParam
    ): AddGeofence = client.post {
        url {
            path(LocationApi.AddGeofence(defaultChildParam.toDefaultChildRequest()))
            contentType(ContentType.Application.Json)
            setBody(param.toGeofenceRequest())
        }
    }
        .body<AddGeofenceResponse>()
        .toAddGeofence()

    /**
     * Uses the same body mapping as addGeofence but sends a PUT to the edit path. Any difference
     * between creating and updating lies in the GeofenceParam contents.
     */
    override suspend fun editGeofence(
        defaultChildParam: DefaultChildParam,
        param: GeofenceParam
    ): EditGeofence = client.put {
        url {
            path(LocationApi.EditGeofence(defaultChildParam.toDefaultChildRequest()))
            contentType(ContentType.Application.Json)
            setBody(param.toGeofenceRequest())
        }
    }
        .body<EditGeofenceResponse>()
        .toEditGeofence()

    /**
     * The fence id is sent in a JSON body on the DELETE request, not in the path. The path carries
     * only the child identity.
     */
    override suspend fun deleteGeofence(
        fenceId: String,
        defaultChildParam: DefaultChildParam
    ): DeleteGeofence = client.delete {
        url {
            path(LocationApi.DeleteGeofence(defaultChildParam.toDefaultChildRequest()))
            contentType(ContentType.Application.Json)
            setBody(DeleteGeofenceRequest(fenceId))
        }
    }
        .body<DeleteGeofenceResponse>()
        .toDeleteGeofence()

    /**
     * Fetches one location and applies the same null-time fallback as the history call. The
     * deviceName given by the caller is passed through to the model unchanged.
     */
    override suspend fun getLastLocation(defaultChildParam: DefaultChildParam, deviceName: String): ChildLocation =
        client.get {
            url {
                path(
                    LocationApi.GetLastLocation(
                        defaultChildParam.toDefaultChildRequest()
                    )
                )
                contentType(ContentType.Application.Json)
            }
        }
            .body<ChildLocationResponse>()
            .let { response ->
                val dateTime = if(response.time != null)
                    DateUtil.parseDateTime(response.time)
                else
                    DateTime.Default
                response.toChildLocation(
                    timeStamp = response.time,
                    time = dateTime.time, date = dateTime.date,
                    deviceName = deviceName
                )
            }

    /**
     * Null emissions are dropped first. Any string that Gson fails to parse becomes null through
     * runCatching and is dropped by the second filterNotNull. Only updates whose childId and
     * deviceId both equal the parameter's pass. Nothing is parsed or filtered until someone
     * collects the Flow.
     */
    override fun childLastLocationStream(defaultChildParam: DefaultChildParam): Flow<ChildLocation> =
        socketEventManager.lastLocation.filterNotNull().map { response ->
            runCatching { TypeConverter.gson.fromJson(response, LocationStreamResponse::class.java) }.getOrNull()
        }.filterNotNull().filter { response ->
            response.childId == defaultChildParam.childId &&
                    response.deviceId == defaultChildParam.deviceId
        }.map { response ->
            val starTime = response.time.toLongOrNull()
            val dateTime = starTime?.let { DateUtil.parseUnixDateTime(it) }
            // The device name is read from the stored default child's deviceId on every emission,
            // not from defaultChildParam.deviceId. This DAO call runs inside the map step of the
            // flow.
            val deviceId = defaultChildDao.getDefaultChild()?.deviceId
            // If there is no default child, the device lookup throws, or no device name is found,
            // deviceName becomes the empty string.
            val deviceName = if(deviceId == null) ""
            else runCatching { childDeviceDao.getChildDevice(deviceId)?.deviceName }.getOrNull().orEmpty()
            response.toChildStreamLocation(
                timeInMillis = starTime,
                date =dateTime?.date, time = dateTime?.time,
                deviceName = deviceName
            )
        }

    /**
     * Any failure while requesting or decoding is caught by runCatching and turns into an empty
     * list. Callers cannot tell a failed search from a search with no results.
     */
    override suspend fun getLocationSearch(query: String): List<LocationSearch> = runCatching {
        generalClient.get(LocationApi.searchLocations) {
            // Asks for at most 10 results in JSON format, and sends an English Accept-Language
            // header so the returned place names are in that language.
            parameter("q", query)
            parameter("format", "json")
            parameter("limit", 10)
            header("Accept-Language", "en")
        }.body<List<OSMResponse>>().map { it.toLocationSearch() }
    }.getOrNull().orEmpty()

    override suspend fun getMapImage(latLng: LatLng): String {
        return ""
    }
}
