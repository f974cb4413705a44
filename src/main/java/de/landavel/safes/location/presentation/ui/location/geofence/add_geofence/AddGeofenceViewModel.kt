/*
 * Backs a screen that adds or edits a geofence, holding Compose-observable state for the marker
 * position, title, radius and location-search results. On creation it asks for the current child's
 * last location to place the marker. Callers should set the fence id first, because it picks both
 * the analytics event and whether addEditGeofence calls edit or add. The title and radius setters
 * feed getGeofenceParam, and completed turns true once the save succeeds.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData

import com.google.android.gms.maps.model.LatLng

import dagger.hilt.android.lifecycle.HiltViewModel

import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.domain.model.Child
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.location.domain.model.GeofenceParam
import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.domain.usecase.interactor.GeofenceInteractor
import de.landavel.safes.location.domain.usecase.interactor.LocationInteractor
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component.DefaultGeofenceMaxRadius
import de.landavel.safes.location.presentation.util.MapUtil

import javax.inject.Inject

@HiltViewModel
class AddGeofenceViewModel @Inject constructor(
    childInteractor: ChildInteractor,
    private val geofenceInteractor: GeofenceInteractor,
    private val locationInteractor: LocationInteractor,
    private val webEngageAnalytics: WebEngageAnalytics,
) : BaseViewModel() {

    /**
     * Null means a new geofence; any other value sends addEditGeofence down the edit path and is
     * passed on as fenceId.
     */
    private var _fenceId: String? = null

    var geoFenceSearchLoading by mutableStateOf(false)
    var latLng by mutableStateOf(MapUtil.defaultLocation)
        private set
    val currentChild: LiveData<Child?> = invoke(childInteractor.getCurrentChild, Unit).toLiveData()

    val searchLocations: SnapshotStateList<LocationSearch> = mutableStateListOf()

    var isTitleError by mutableStateOf(false)
        private set
    var completed by mutableStateOf(false)
        private set
    var title by mutableStateOf("")
        private set
    var searchQuery by mutableStateOf("")
        private set
    /**
     * Slider fraction of DefaultGeofenceMaxRadius, kept in step with mapRadius by the two radius
     * setters.
     */
    var radius by mutableStateOf(0.1f)
        private set
    var isSearchResultBoxExpanded by mutableStateOf(false)
        private set
    /**
     * Radius in map units, sent in the saved parameters after truncation to Int.
     */
    var mapRadius by mutableStateOf(50.0)

    var getChildLocationLoading by mutableStateOf(false)

    init {
        getCurrentChildLastLocation()
    }

    private fun getCurrentChildLastLocation() {
        // Moves the marker to the child's last known position, while getChildLocationLoading
        // follows the request's progress.
        invoke(locationInteractor.getChildLastLocation, Unit) {
            latLng = LatLng(it.latitude, it.longitude)
        }.onError()
            .onProgressChanged {
                getChildLocationLoading = it
            }
    }


    /**
     * False for an empty title or one shorter than three characters, as flagged by
     * setGeofenceTitle.
     */
    fun canSave(): Boolean = !isTitleError && title.isNotEmpty()

    fun setLocationSearchQuery(query: String) {
        // Typing a new query hides stale results until onLocationSearch runs again.
        if (isSearchResultBoxExpanded) isSearchResultBoxExpanded = false
        searchQuery = query
    }

    fun setLatLngToCurrent() {
        // Same lookup as at startup, but without the progress or error hooks.
        invoke(locationInteractor.getChildLastLocation, Unit) {
            latLng = LatLng(it.latitude, it.longitude)
        }
    }

    fun closeResultBox() {
        isSearchResultBoxExpanded = false
    }

    fun setFenceId(fenceId: String) {
        // The literal string "null" counts as no id, which selects add mode.
        _fenceId = if (fenceId == "null") null else fenceId
        if (_fenceId == null) webEngageAnalytics.logEvent("add_geofence")
        else webEngageAnalytics.logEvent("geofen_edit_rule")
    }

    fun setMarkerLocation(latLng: LatLng) {
        this.latLng = latLng
    }

    fun addEditGeofence() {
        if (_fenceId != null) {
            invoke(
                geofenceInteractor.edit, getGeofenceParam()
            ) {
                completed = true
            }.onProgress()
                .onError()
        } else {
            invoke(
                geofenceInteractor.add, getGeofenceParam()
            ) {
                completed = true
            }.onProgress()
                .onError()
        }

    }

    fun setGeofenceTitle(geofenceTitle: String) {
        // The string "null" leaves the title unchanged. Otherwise a title shorter than three
        // characters flags an error: "ab" sets isTitleError, "abc" clears it.
        if (geofenceTitle == "null") return
        title = geofenceTitle
        isTitleError = title.length < 3
    }

    fun setRadiusFraction(fraction: Float) {
        radius = fraction
        // For example, a fraction of 0.5 gives half of DefaultGeofenceMaxRadius.
        mapRadius = (fraction * DefaultGeofenceMaxRadius).toDouble()
    }

    fun setGeofenceRadius(geofenceRadius: Double) {
        // A radius of zero or less is ignored, so the current slider and map values stay as they
        // are.
        if (geofenceRadius > 0.0) {
            radius = (geofenceRadius / DefaultGeofenceMaxRadius).toFloat()
            mapRadius = geofenceRadius
        }
    }

    /**
     * mapRadius.toInt() truncates, so 149.7 is sent as 149.
     */
    private fun getGeofenceParam() = GeofenceParam(
        title = title,
        radius = mapRadius.toInt(),
        latitude = latLng.latitude,
        longitude = latLng.longitude,
        fenceId = _fenceId,
    )


    fun onLocationSearch() {
        invoke(geofenceInteractor.searchLocation, searchQuery) {
            // Replaces the old results entirely. An empty response clears the list without opening
            // the result box.
            searchLocations.clear()
            searchLocations.addAll(it)
            if (searchLocations.size > 0) isSearchResultBoxExpanded = true
        }.onProgressChanged {
            geoFenceSearchLoading = it
        }
    }


}
