/*
 * Holds the state of the live, history and geofence location tabs for the current child. The init
 * block starts five collectors in viewModelScope: the default child and device, switches of the
 * current child, the latest location fix, the connection state, and the event bus. A child switch
 * resets the location and reloads the geofences. Selecting a tab logs analytics, and the live tab
 * also asks the child device for its location. History is loaded per picked interval into a
 * StateFlow. Deleting a geofence takes two steps: selectGeofence stores the target, and a later
 * OnGeofenceDeleteConfirm event deletes it.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsEvents
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.analytics.webengage.WebEngageAnalyticsEvents
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.base.presentation.handler.UniversalEvents
import de.landavel.safes.child.domain.model.Child
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.model.ChildConnectionState
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.domain.model.LocationHistoryParam
import de.landavel.safes.location.domain.usecase.interactor.GeofenceInteractor
import de.landavel.safes.location.domain.usecase.interactor.LocationInteractor

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the location tabs (live, history, geofence) for the current child.
 */
@HiltViewModel
class LocationViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val locationInteractor: LocationInteractor,
    private val geofenceInteractor: GeofenceInteractor,
    private val eventHandler: UniversalEventHandler,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics,
) : ChildAwareViewModel() {

    /**
     * Feature access flow, exposed as the access interactor returns it.
     */
    val featureAccess = accessInteractor.featuresAccess(Unit)

    /**
     * Empty until an interval is loaded. onDateClick empties it again.
     */
    private val _locationHistory = MutableStateFlow<List<ChildLocation>>(emptyList())
    val locationHistory: StateFlow<List<ChildLocation>> = _locationHistory

    /**
     * Carries a string resource id, set when the live-location request succeeds.
     */
    private val _liveLocationMessage = MutableLiveData<Event<Int>>()
    val liveLocationMessage: LiveData<Event<Int>> = _liveLocationMessage

    /**
     * Set in place of the request when the last known connection state is Offline.
     */
    private val _liveLocationChildNotOnlineMessage = MutableLiveData<Event<Int>>()
    val liveLocationChildNotOnlineMessage: LiveData<Event<Int>> = _liveLocationChildNotOnlineMessage

    var currentChild by mutableStateOf<Child?>(null)
        private set
    var currentChildAndDevice by mutableStateOf<ChildAndDevice?>(null)
        private set
    var schoolLimited by mutableStateOf(false)
        private set
    var selectedTabIndex by mutableStateOf(0)
        private set

    /**
     * Stays on ChildLocation.Default until the first fix of the current child arrives.
     */
    var childLocation by mutableStateOf(ChildLocation.Default)
        private set
    val childGeofenceList = mutableStateListOf<Geofence>()

    var liveLocationProgress by mutableStateOf(false)
        private set
    var geofenceProgress by mutableStateOf(false)
        private set
    var locationHistoryProgress by mutableStateOf(false)
        private set

    /**
     * Cached from currentChildConnectionState, so activateChildLiveLocation can check it without
     * suspending.
     */
    private var connectionState: ChildConnectionState = ChildConnectionState.Unknown
    /**
     * Last history interval tab reported to analytics. Null until the first click.
     */
    private var historyIntervalTab: Int? = null

    /**
     * The geofence chosen for deletion; deleted once the confirmation event arrives.
     */
    private var selectedGeofence: Geofence? = null

    init {
        with(viewModelScope) {
            launch {
                childInteractor.childrenAndDevicesOnDefaultChanged(Unit).collect { result ->
                    val default = result.find { it.device?.default == true }
                    currentChildAndDevice = default
                    currentChild = default?.child
                    // Read from the first entry whose child is default, which need not be the
                    // entry chosen above by device. False when there is no such entry or student
                    // is null.
                    schoolLimited = result.firstOrNull { it.child.default }?.child?.student ?: false
                }
            }
            launch {
                // A switch of the current child reloads the geofences of the new one.
                childInteractor.currentChildAndDevice(Unit).collect {
                    // Resetting first keeps the map from showing the previous child's fix until
                    // the new child's first fix arrives.
                    childLocation = ChildLocation.Default
                    getGeofenceList()
                }
            }
            launch {
                locationInteractor.currentChildLatestLocation(Unit).collect {
                    // Each new fix replaces the previous one.
                    childLocation = it
                }
            }
            launch {
                currentChildConnectionState.collect { connectionState = it }
            }
            launch {
                eventHandler.universalEventBus.collect { universalEvent ->
                    if (universalEvent.name == UniversalEvents.OnGeofenceDeleteConfirm)
                        // Deletion runs only when getContentIfNotHandled yields content. Events
                        // with any other name are ignored.
                        universalEvent.event.getContentIfNotHandled()?.let { deleteGeofence() }
                }
            }
        }
    }

    /**
     * Only the geofences are reloaded. History and location are left as they are.
     */
    fun refresh() {
        getGeofenceList()
    }

    fun selectTab(index: Int) {
        // The index is stored before the when, so any index updates the selected tab. Indexes
        // outside 0..2 just log nothing.
        selectedTabIndex = index
        when (index) {
            0 -> {
                mixPanelAnalyticsUtil.logEvent(MixPanelAnalyticsEvents.LiveLocationScreen)
                webEngageAnalytics.logEvent(WebEngageAnalyticsEvents.LiveLocation)
                // Only the live tab starts a request, and it does so again on every selection.
                activateChildLiveLocation()
            }
            1 -> {
                mixPanelAnalyticsUtil.logEvent(MixPanelAnalyticsEvents.LocationHistoryScreen)
                webEngageAnalytics.logEvent(WebEngageAnalyticsEvents.LocationHistory)
            }
            2 -> {
                mixPanelAnalyticsUtil.logEvent(MixPanelAnalyticsEvents.GeofenceScreen)
                webEngageAnalytics.logEvent(WebEngageAnalyticsEvents.Geofence)
            }
        }
    }

    /**
     * Asks the child device to share its location live; the fixes then arrive over the socket.
     */
    fun activateChildLiveLocation() {
        webEngageAnalytics.logEvent(WebEngageAnalyticsEvents.LiveLocationGetChildLocation)
        // Offline is the only blocking state. The initial Unknown still sends the request.
        if (connectionState == ChildConnectionState.Offline) {
            _liveLocationChildNotOnlineMessage.value = Event(R.string.live_location_child_not_online)
            return
        }
        // The success block posts the confirmation message, and onProgressChanged mirrors the
        // running state into liveLocationProgress.
        locationInteractor.activateChildLiveLocation(Unit) {
            _liveLocationMessage.value = Event(R.string.live_location_activated)
        }.onError().onProgressChanged {
            liveLocationProgress = it
        }
    }

    /**
     * start and end are the bounds reported by the interval picker.
     */
    fun onTimeIntervalChanged(start: String, end: String) {
        // Each change starts a new request, and a successful result replaces the whole history
        // list.
        locationInteractor.getChildLocationHistory(LocationHistoryParam(start, end)) {
            _locationHistory.value = it
        }.onError().onProgressChanged {
            locationHistoryProgress = it
        }
    }

    /**
     * The date range tab shows no history until a range is picked.
     */
    fun onDateClick() {
        _locationHistory.value = emptyList()
    }

    fun onLocationHistoryIntervalTabClick(index: Int) {
        // A repeated click on the same tab logs nothing. The first click always logs, since the
        // field starts null.
        if (historyIntervalTab == index) return
        historyIntervalTab = index
        // Index 0 is reported as day and 1 as week. Any other index, including negative ones,
        // counts as date_range.
        webEngageAnalytics.locationHistoryType(
            when (index) {
                0 -> "day"
                1 -> "week"
                else -> "date_range"
            }
        )
    }

    fun selectGeofence(geofence: Geofence) {
        // Only remembers the target. A second call before confirmation replaces it.
        selectedGeofence = geofence
        webEngageAnalytics.logEvent(WebEngageAnalyticsEvents.GeofenceRemove)
    }

    private fun getGeofenceList() {
        geofenceInteractor.getGeofenceList(Unit) {
            // Clearing and refilling the same snapshot state list lets the UI redraw from the one
            // list it reads.
            childGeofenceList.clear()
            childGeofenceList.addAll(it)
        }.onError().onProgressChanged {
            geofenceProgress = it
        }
    }

    private fun deleteGeofence() {
        // Does nothing when no geofence is selected. The selection is cleared only on success, so
        // after a failed delete a later confirm tries the same geofence again.
        selectedGeofence?.let { geofence ->
            geofenceInteractor.delete(geofence.fenceId) {
                // The list is updated locally instead of being reloaded. This shares
                // geofenceProgress with the list load.
                childGeofenceList.remove(geofence)
                selectedGeofence = null
            }.onError().onProgressChanged {
                geofenceProgress = it
            }
        }
    }
}
