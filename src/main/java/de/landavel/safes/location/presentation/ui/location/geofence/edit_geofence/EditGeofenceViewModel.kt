/*
 * Holds the Compose state for a screen that adds or edits a geofence: its title, marker position,
 * radius and location search results. The screen seeds the state through setFenceId,
 * setGeofenceTitle and setGeofenceRadius, where the literal string "null" means no value, and user
 * edits then go through the other setters. The radius is stored twice, as a fraction of
 * DefaultGeofenceMaxRadius in radius and as an absolute value in mapRadius, and both radius
 * setters keep the two in step. addEditGeofence builds a GeofenceParam from the current state and
 * calls edit when a fence id is known or add otherwise, and its callback sets completed.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
class EditGeofenceViewModel @Inject constructor(
    childInteractor: ChildInteractor,
    private val geofenceInteractor: GeofenceInteractor,
    private val locationInteractor: LocationInteractor,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {
    /**
     * Only the add or edit callback in addEditGeofence sets this to true.
     */
    var completed: Boolean by mutableStateOf(false)
        private set

    val currentChild: LiveData<Child?> = childInteractor.getCurrentChild(Unit).toLiveData()

    var latLng: LatLng by mutableStateOf(MapUtil.defaultLocation)
        private set

    val searchLocations = mutableStateListOf<LocationSearch>()

    var title: String by mutableStateOf("")
        private set

    var searchQuery: String by mutableStateOf("")
        private set

    /**
     * These two starting values are set separately and are not derived from each other.
     */
    var radius: Float by mutableStateOf(0.1f)
        private set

    var isTitleError: Boolean by mutableStateOf(false)
        private set

    var geoFenceSearchLoading: Boolean by mutableStateOf(false)

    var isSearchResultBoxExpanded: Boolean by mutableStateOf(false)
        private set

    var mapRadius: Double by mutableStateOf(50.0)

    /**
     * Null means a new geofence. This value picks add or edit and is sent as fenceId.
     */
    private var _fenceId: String? = null

    /**
     * An untouched empty title leaves isTitleError false, so the isNotEmpty check is what blocks
     * saving it.
     */
    fun canSave(): Boolean = isTitleError.not() && title.isNotEmpty()

    fun setLocationSearchQuery(query: String) {
        // Typing hides any open result list. The list opens again only when onLocationSearch
        // returns results.
        if (isSearchResultBoxExpanded) isSearchResultBoxExpanded = false
        searchQuery = query
    }

    fun setLatLngToCurrent() {
        // The marker moves only when the callback delivers the child's last location.
        locationInteractor.getChildLastLocation(Unit) { locationData ->
            latLng = LatLng(locationData.latitude, locationData.longitude)
        }
    }

    fun closeResultBox() {
        isSearchResultBoxExpanded = false
    }

    fun setFenceId(fenceId: String) {
        // The string "null" stands for no existing geofence
        _fenceId = fenceId.takeIf { it != "null" }
        if (_fenceId == null)
            webEngageAnalytics.logEvent("add_geofence")
        else
            webEngageAnalytics.logEvent("geofen_edit_rule")

    }

    fun setMarkerLocation(latLng: LatLng) {
        this.latLng = latLng
    }

    fun addEditGeofence() {
        if (_fenceId != null) {
            onError(onProgress(geofenceInteractor.edit(getGeofenceParam()) { completed = true }))
        } else {
            onError(onProgress(geofenceInteractor.add(getGeofenceParam()) { completed = true }))
        }
    }

    fun setGeofenceTitle(geofenceTitle: String) {
        // "null" is ignored and the old title kept. Otherwise "ab" sets isTitleError and "abc"
        // clears it.
        if (geofenceTitle != "null") {
            title = geofenceTitle
            isTitleError = title.length < 3
        }
    }

    fun setRadiusFraction(fraction: Float) {
        radius = fraction
        // For example, a fraction of 0.5 gives half of DefaultGeofenceMaxRadius.
        mapRadius = (fraction * DefaultGeofenceMaxRadius).toDouble()
    }

    fun setGeofenceRadius(geofenceRadius: Double) {
        // Zero or negative values leave the defaults in place. A radius equal to
        // DefaultGeofenceMaxRadius gives a fraction of 1.0.
        if (geofenceRadius > 0.0) {
            radius = (geofenceRadius / DefaultGeofenceMaxRadius).toFloat()
            mapRadius = geofenceRadius
        }
    }

    private fun getGeofenceParam(): GeofenceParam = GeofenceParam(
        title = title,
        radius = mapRadius.toInt(),
        latitude = latLng.latitude,
        longitude = latLng.longitude,
        fenceId = _fenceId
    )

    fun onLocationSearch() {
        geofenceInteractor.searchLocation(searchQuery) { results ->
            searchLocations.clear()
            searchLocations.addAll(results)
            if (searchLocations.isNotEmpty()) isSearchResultBoxExpanded = true
        }.onProgressChanged { geoFenceSearchLoading = it }
    }
}
