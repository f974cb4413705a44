/*
 * Exercises the location jobs through the location view models against the backend's store, and
 * adds the feature rules they depend on. pairedChild signs in, creates a child, pairs the
 * requested number of phones and refetches parent data, so the view models find the devices. Tests
 * add location fixes, geofences and places straight into the backend, drive the view models, and
 * wait with idleUntil or await for their state to follow. Geofences are read back from the store
 * under its lock as JSON snapshots, so the tests check what was saved as well as what the screen
 * state shows.
 */
package de.landavel.safes.location

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.gms.maps.model.LatLng
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.base.presentation.ui.component.TimeIntervalFormat
import de.landavel.safes.base.presentation.util.TimeIntervalDateUtil
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.model.ChildConnectionState
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.location.presentation.ui.location.LocationScreen
import de.landavel.safes.location.presentation.ui.location.LocationViewModel
import de.landavel.safes.location.presentation.ui.location.geofence.add_geofence.AddGeofenceViewModel
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.EditGeofenceViewModel
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.stubs.backend.Device
import de.landavel.safes.web.feature
import de.landavel.safes.web.parentWithDevice
import de.landavel.safes.web.show
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Location jobs LOC-1..6 through the view models the location screens use, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    /**
     * A getter, so it always goes through the current driver.
     */
    private val backend get() = driver.backend

    /** A signed-in parent whose child has paired [devices] phones; the first is the current device. */
    private fun pairedChild(devices: Int = 1): List<Device> {
        driver.signIn()
        val app = driver.app
        // runBlocking waits for each interactor call to finish, so the child's id is known before
        // pair codes are made.
        val child = runBlocking { app.childInteractor.createChild.execute(CreateChildParam(null, "2015-05-01", Gender.Girl, "Mia")) }
        // Each device gets its own pair code; names run "Phone 1", "Phone 2" and so on in pairing
        // order.
        val paired = List(devices) {
            val code = runBlocking { app.childInteractor.generatePairCode.execute(GeneratePairCodeParam(child.id)) }
            backend.pairDevice(code.pairCode, deviceName = "Phone ${it + 1}")
        }
        // Without this fetch the app has not stored the newly paired devices, and the view models
        // would see none.
        runBlocking { app.parentInteractor.fetchData.execute(Unit) }
        return paired
    }

    /**
     * Copies the list under the store's lock, so assertions work on a snapshot that later backend
     * writes cannot change.
     */
    private fun fences(device: Device) = synchronized(backend.store) { backend.store.state(device.id).geofences.toList() }

    /**
     * Adds a fence through the add view model exactly as its screen would, defaulting to one fixed
     * place.
     */
    private fun addFence(title: String, at: LatLng = LatLng(52.52, 13.40)) {
        val add = driver.vm<AddGeofenceViewModel>()
        add.setFenceId("null")
        add.setGeofenceTitle(title)
        add.setMarkerLocation(at)
        // The tests expect this fraction to give a saved radius of 200.
        add.setRadiusFraction(0.4f)
        add.addEditGeofence()
        // Waits for the save to finish, so callers can read the store right after.
        driver.idleUntil { add.completed }
    }

    @Test fun liveLocationFollowsTheChildsPhone() {
        val (phone) = pairedChild()
        val location = driver.vm<LocationViewModel>()
        // The first paired phone is the current device, so its name shows once the view model has
        // loaded.
        driver.idleUntil { location.childLocation.deviceName == "Phone 1" }
        // Selecting the first tab starts a live-location request, which the next line waits for in
        // the store's counter.
        location.selectTab(0)
        driver.idleUntil { synchronized(backend.store) { backend.store.state(phone.id).liveLocationRequests } == 1 }
        backend.addLocation(phone.id, 48.137, 11.575, batteryPercentage = 80)
        // A fix added in the backend reaches the view model with its coordinates and battery.
        driver.idleUntil { location.childLocation.latitude == 48.137 }
        assertEquals(11.575, location.childLocation.longitude, 0.0)
        assertEquals(80, location.childLocation.battery.percentage)
    }

    @Test fun historyShowsThePlacesOfTheChosenRange() {
        val (phone) = pairedChild()
        val now = System.currentTimeMillis()
        // One fix is three days old (3 × 86,400,000 ms) and one an hour old, so a range covering
        // the last 24 hours holds only the second.
        backend.addLocation(phone.id, 40.0, 10.0, time = now - 3 * 86_400_000L)
        backend.addLocation(phone.id, 48.137, 11.575, address = "Marienplatz", time = now - 3_600_000L)
        val location = driver.vm<LocationViewModel>()
        // The range is passed as millisecond timestamps in strings.
        location.onTimeIntervalChanged((now - 86_400_000L).toString(), now.toString())
        val history = driver.await(location.locationHistory) { it.isNotEmpty() }
        assertEquals(listOf(48.137), history.map { it.latitude })
        assertEquals("Marienplatz", history.single().address)
    }

    @Test fun previousDayShowsTheDayBeforeTodayAndNextDayReturnsToToday() {
        val (phone) = pairedChild()
        val now = System.currentTimeMillis()
        // One fix is 30 hours old and one an hour old; the test expects only the first in
        // yesterday's range.
        backend.addLocation(phone.id, 40.0, 10.0, time = now - 30 * 3_600_000L)
        backend.addLocation(phone.id, 48.137, 11.575, time = now - 3_600_000L)
        // The util keeps a current day: initDate sets today, decreaseDate steps back one day and
        // increaseDate steps forward again.
        val days = TimeIntervalDateUtil(TimeIntervalFormat.UnixTimestamp)
        val today = days.initDate()
        val yesterday = days.decreaseDate()
        // Yesterday's end equals today's start, so adjacent days share the boundary instant.
        assertEquals(today.start, yesterday.end)
        val location = driver.vm<LocationViewModel>()
        location.onTimeIntervalChanged(yesterday.start, yesterday.end)
        assertEquals(listOf(40.0), driver.await(location.locationHistory) { it.isNotEmpty() }.map { it.latitude })
        val again = days.increaseDate()
        // Stepping forward from yesterday gives back exactly today's bounds.
        assertEquals(today.start to today.end, again.start to again.end)
    }

    @Test fun geofencesOfTheChildAreListed() {
        pairedChild()
        addFence("School")
        val location = driver.vm<LocationViewModel>()
        driver.idleUntil { location.childGeofenceList.isNotEmpty() }
        val fence = location.childGeofenceList.single()
        assertEquals("School", fence.title)
        // A fraction of 0.4 is saved as radius 200.
        assertEquals(200, fence.radius)
        assertEquals(52.52, fence.latitude, 0.0)
        assertEquals(13.40, fence.longitude, 0.0)
    }

    @Test fun addGeofenceSavesTitleRadiusAndPlace() {
        val (phone) = pairedChild()
        addFence("Home", LatLng(48.1, 11.5))
        val saved = fences(phone).single()
        assertEquals("Home", saved.get("title").asString)
        assertEquals(200, saved.getAsJsonObject("polygon").get("radius").asInt)
        // Coordinates are saved as [longitude, latitude], so the place at 48.1, 11.5 appears as
        // [11.5, 48.1].
        assertEquals(listOf(11.5, 48.1), saved.getAsJsonObject("polygon").getAsJsonArray("coordinates").map { it.asDouble })
    }

    @Test fun editGeofenceChangesTheSavedZone() {
        val (phone) = pairedChild()
        addFence("Home")
        // The saved fence's id is what the edit view model needs to change that same fence.
        val id = fences(phone).single().get("_id").asString
        val edit = driver.vm<EditGeofenceViewModel>()
        edit.setFenceId(id)
        edit.setGeofenceTitle("Grandma")
        edit.setGeofenceRadius(300.0)
        edit.setMarkerLocation(LatLng(50.0, 8.0))
        edit.addEditGeofence()
        driver.idleUntil { edit.completed }
        val saved = fences(phone).single()
        // The id stays the same after editing, so the edit updated the fence and did not add a new
        // one.
        assertEquals(id, saved.get("_id").asString)
        assertEquals("Grandma", saved.get("title").asString)
        assertEquals(300, saved.getAsJsonObject("polygon").get("radius").asInt)
    }

    @Test fun confirmedDeleteRemovesTheGeofence() {
        val (phone) = pairedChild()
        addFence("Home")
        val location = driver.vm<LocationViewModel>()
        driver.idleUntil { location.childGeofenceList.isNotEmpty() }
        location.selectGeofence(location.childGeofenceList.single())
        // Confirming goes through the activity's event handler with the event the delete dialog
        // sends, instead of tapping the dialog.
        compose.activity.universalEventHandler.sendEvent("geofence_delete_confirm")
        driver.idleUntil { location.childGeofenceList.isEmpty() }
        assertTrue(fences(phone).isEmpty())
    }

    // ---- rules the jobs rest on ----

    @Test fun historyAndGeofenceTabsOutsideThePlanLeadToPayment() {
        // The plan allows web filtering but denies location history and switches off family_fence.
        driver.parentWithDevice(feature("location_history", "access" to false), mapOf("name" to "family_fence", "is_active" to false, "actions" to emptyList<Any>()))
        var payment = 0
        // The sixth lambda is the payment callback; each call counts one payment request.
        driver.show { LocationScreen({}, {}, {}, {}, {}, { payment++ }, "", {}) }
        val location = driver.vm<LocationViewModel>()
        // Waits until the access flags are loaded, otherwise the tab taps could run against the
        // default access.
        driver.await(location.featureAccess) { it.webFilter && !it.locationHistory && !it.geoFence }
        compose.onNodeWithText(compose.activity.getString(R.string.location_history)).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.location_geofence)).performClick()
        assertEquals(2, payment)
        // Neither locked tab becomes selected; the view stays on the first tab.
        assertEquals(0, location.selectedTabIndex)
    }

    @Test fun liveLocationIsNotRequestedWhileTheChildIsOffline() {
        val (phone) = pairedChild()
        val location = driver.vm<LocationViewModel>()
        backend.setConnectionStatus(phone.id, "offline")
        driver.await(location.currentChildConnectionState) { it == ChildConnectionState.Offline }
        // With the child offline, activation posts a one-shot message instead of sending a
        // request.
        location.activateChildLiveLocation()
        assertEquals(R.string.live_location_child_not_online, location.liveLocationChildNotOnlineMessage.value?.getContentIfNotHandled())
        driver.idleUntil { !location.liveLocationProgress }
        // The request counter stays at zero, so no live-location request reached the backend.
        assertEquals(0, synchronized(backend.store) { backend.store.state(phone.id).liveLocationRequests })
    }

    @Test fun fixesOfAnotherDeviceDoNotMoveTheMarker() {
        val (phone, other) = pairedChild(devices = 2)
        val location = driver.vm<LocationViewModel>()
        driver.idleUntil { location.childLocation.deviceName == "Phone 1" }
        // A fix of the second phone is added before the current phone's one, so only the current
        // phone's fix may move the marker.
        backend.addLocation(other.id, 1.0, 1.0)
        backend.addLocation(phone.id, 48.137, 11.575)
        driver.idleUntil { location.childLocation.latitude == 48.137 }
        backend.addLocation(other.id, 2.0, 2.0)
        // The wait is expected to time out; runCatching swallows that so the assertion below can
        // check the marker did not move.
        runCatching { driver.idleUntil(1_000) { location.childLocation.latitude == 2.0 } }
        assertEquals(48.137, location.childLocation.latitude, 0.0)
    }

    @Test fun switchingTheDeviceShowsItsOwnGeofences() {
        val (_, other) = pairedChild(devices = 2)
        addFence("Home")
        val location = driver.vm<LocationViewModel>()
        driver.idleUntil { location.childGeofenceList.isNotEmpty() }
        // Switching to the second phone, which has no fences, empties the list, so fences are kept
        // per device.
        location.selectDevice(ChildAndDeviceId(other.childId, other.id, false))
        driver.idleUntil { location.childGeofenceList.isEmpty() }
    }

    @Test fun placeSearchFillsTheResultsAndTitleNeedsThreeLetters() {
        pairedChild()
        synchronized(backend.store) {
            // The search reads places from the backend's store, so a single place added here is
            // the only result.
            backend.store.places += mapOf("lat" to 48.137, "lon" to 11.575, "name" to "Marienplatz", "display_name" to "Marienplatz, Munich")
        }
        val add = driver.vm<AddGeofenceViewModel>()
        add.setLocationSearchQuery("Marien")
        add.onLocationSearch()
        driver.idleUntil { add.isSearchResultBoxExpanded }
        assertEquals("Marienplatz, Munich", add.searchLocations.single().address)
        // A title of two letters blocks saving, three letters allow it.
        add.setGeofenceTitle("ab")
        assertFalse(add.canSave())
        add.setGeofenceTitle("abc")
        assertTrue(add.canSave())
    }
}
