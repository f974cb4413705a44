/*
 * Drives the home dashboard by exposing Compose state and flows for the default child, the parent
 * profile and chat access. In `init`, each emission of the current-child flow restarts every
 * section loader, and `refresh` runs the same eight loaders on demand. Each loader hands the
 * matching interactor a success callback that writes into state fields. Each loader also registers
 * a progress callback that flips that section's loading flag. Presence is the exception: it runs
 * as a long-lived coroutine whose `Job` is replaced on every reload.
 */
package de.landavel.safes.home.presentation.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.child.domain.model.CurrentChildLastBatteryState
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.home.domain.interactor.HomeInteractor
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.usecase.interactor.LocationInteractor
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeviceApp
import de.landavel.safes.smart_screen.domain.usecase.interactor.SmartScreenInteractor
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Every public `var` is backed by `mutableStateOf` or `mutableStateListOf`, so assignments made in
 * interactor callbacks recompose the UI. `childInteractor` and `accessInteractor` override members
 * declared by `ChildAwareViewModel`.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val interactor: HomeInteractor,
    override val childInteractor: ChildInteractor,
    private val parentInteractor: ParentInteractor,
    override val accessInteractor: AccessInteractor,
    private val locationInteractor: LocationInteractor,
    private val smartScreenInteractor: SmartScreenInteractor,
    private val webInteractor: WebInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics,
    private val searchInteractor: SafeSearchInteractor,
    private val amtInteractor: AmtInteractor,
    private val chatInteractor: ChatInteractor
) : ChildAwareViewModel() {

    /**
     * This is true only when the child flagged `default` has `student` exactly true. It is false
     * when there is no default child or `student` is false or null.
     */
    var schoolLimited by mutableStateOf(false)
        private set

    val homeAccess = accessInteractor.featuresAccess(Unit)

    val activityReportAccess = accessInteractor.activityReportAccess(Unit)

    /**
     * This flow is cold, so the `onEach` side effect runs once per collector. `schoolLimited`
     * therefore only updates while `childName` or `childAvatar` is being collected. Because
     * `onEach` comes before `debounce(100)`, `schoolLimited` sees every emission, even ones the
     * debounce later drops.
     */
    private val _children = childInteractor.childrenAndDevicesOnDefaultChanged(Unit)
        .onEach {
            schoolLimited = it.find { x -> x.child.default }?.child?.student == true
        }
        .debounce(100)

    private val _chatAnnouncementVisibility = interactor.chatAnnouncementVisibility(Unit)

    /**
     * `flatMapLatest { flowOf(it) }` re-emits each upstream value unchanged. `hasNewMessage`,
     * `canAccessMessaging` and `channelAccessType` follow the same pattern.
     */
    val chatAnnouncementVisibility = _chatAnnouncementVisibility
        .flatMapLatest { flowOf(it) }

    var parentId by mutableStateOf<String?>(null)
        private set
    var hasChild by mutableStateOf(false)
    var hasDevice by mutableStateOf(false)
    var childLocation by mutableStateOf<ChildLocation?>(null)
    /**
     * This selects the first entry whose device is default, unlike `schoolLimited`, which looks at
     * the child's own `default` flag. It yields null when no device is default.
     */
    private val _defaultChildAndDevices = _children
        .map { it.find { it.device?.default == true } }
    /**
     * This falls back to an empty string when no entry has a default device or the child is
     * absent.
     */
    var childName = _defaultChildAndDevices
        .map { it?.child?.name ?: "" }
    var childAvatar = _defaultChildAndDevices
        .map { it?.child?.avatar }
    /**
     * Each successful usage report replaces this list entirely, and `smartScreenReportAvg` is
     * updated in the same callback.
     */
    var smartScreenReport = mutableStateListOf<Pair<String, Float>>()
    val mostUsedApps = mutableStateListOf<DeviceApp>()
    var totalFormattedScreenTime by mutableStateOf("-")
    var totalScreenTime: Int? by mutableStateOf(null)
    var smartScreenHasOther by mutableStateOf(false)
    var lastBatteryState by mutableStateOf<CurrentChildLastBatteryState?>(null)
    var childLastOnline by mutableStateOf<String?>(null)
    var getSmartScreenReportLoading by mutableStateOf(false)
    var getSearchActivityReportLoading by mutableStateOf(false)
    var getWebActivityReportLoading by mutableStateOf(false)
    var getChildLocationLoading by mutableStateOf(false)
    var getYoutubeReportLoading by mutableStateOf(false)
    /**
     * Counts start at -1 so that a loaded zero can be told apart from the value before the first
     * summary arrives.
     */
    var totalSearchedCount by mutableStateOf(-1)
    var blockedSearchCount by mutableStateOf(-1)
    var blockedSafeSearchProportion by mutableStateOf(0f)
    var nonBlockedSafeSearchProportion by mutableStateOf(0f)
    var totalURLCount by mutableStateOf(-1)
    var blockedURLCount by mutableStateOf(-1)
    var blockWebProportion by mutableStateOf(0f)
    var nonBlockedWebProportion by mutableStateOf(0f)
    /**
     * This is collected once, in `init`, for the life of the ViewModel.
     */
    private val _currentChild = childInteractor.currentChildAndDevice(Unit)
    /**
     * This holds the single active presence collector, which `checkChildAndDevice` cancels and
     * replaces.
     */
    private var presenceJob: Job? = null
    var gettingYoutubeReportError by mutableStateOf(false)
    var youtubeReport = mutableStateListOf<YoutubeReport>()
    var smartScreenReportAvg by mutableStateOf("0s")

    var name by mutableStateOf<String?>(null)
        private set

    var email by mutableStateOf("")
        private set

    var avatar by mutableStateOf<String?>(null)

    private val _hasNewMessage = chatInteractor.hasNewMessage(Unit)
    val hasNewMessage = _hasNewMessage
        .flatMapLatest { flowOf(it) }

    private val _canAccessMessaging = chatInteractor.messagingAccess(Unit)
    val canAccessMessaging = _canAccessMessaging
        .flatMapLatest { flowOf(it) }

    private val _channelsAccessType = chatInteractor.channelsAccessType(Unit)

    val channelAccessType = _channelsAccessType
        .flatMapLatest { flowOf(it) }

    init {
        mixPanelAnalyticsUtil.logEvent("dashboard_page")
        // Reload every section whenever the current child changes
        viewModelScope.launch {
            // The emitted value itself is ignored. Every loader below passes `Unit`, so each one
            // resolves the child through its interactor.
            _currentChild.collect {
                checkChildAndDevice()
                getSearchWeekReportSummery()
                getWebWeekReportSummery()
                getChildCurrentLocation()
                getUsageReport()
                getYoutubeReport()
                getChildLastBatteryPercentage()
                getChildLastSeen()
            }

        }
    }

    fun setChatAnnouncementVisibility() {
        interactor.setChatAnnouncementVisibility(Unit)
    }

    /**
     * This stores whatever string the interactor reports, unformatted.
     */
    private fun getChildLastSeen() {
        childInteractor.getCurrentChildLastOnline(Unit) {
            childLastOnline = it
        }
    }

    private fun getChildLastBatteryPercentage() {
        childInteractor.getCurrentChildLastBatteryState(Unit) {
            lastBatteryState = it
        }
    }

    /**
     * This copies the parent's fields into state. A null email becomes an empty string, so `email`
     * is never null.
     */
    fun getParent() {
        parentInteractor.getParent(Unit) {
            parentId = it.parentId
            name = it.fullName
            email = it.email.orEmpty()
            avatar = it.avatar
        }
    }

    /**
     * On error, only the flag is set and the previous list is kept. On success, the flag is
     * cleared and the list is replaced. `retryGettingYoutubeReport` simply reruns this.
     */
    private fun getYoutubeReport() {
        amtInteractor.getYoutubeReportForHomePage(Unit, onError = {
            gettingYoutubeReportError = true
        }) {
            gettingYoutubeReportError = false
            youtubeReport.clear()
            youtubeReport.addAll(it)
        }.onProgressChanged {
            getYoutubeReportLoading = it
        }
    }

    /**
     * This reruns the same loaders in the same order as the `init` collector, without waiting for
     * a child change.
     */
    fun refresh() {
        checkChildAndDevice()
        getSearchWeekReportSummery()
        getWebWeekReportSummery()
        getChildCurrentLocation()
        getUsageReport()
        getYoutubeReport()
        getChildLastBatteryPercentage()
        getChildLastSeen()
    }

    /**
     * Clearing before `addAll` keeps repeated loads from appending duplicates.
     */
    private fun getUsageReport() {
        smartScreenInteractor.getUsageReport(Unit) {
            smartScreenReport.clear()
            smartScreenReport.addAll(it.report)
            smartScreenReportAvg = it.formattedAvg
        }.onError().onProgress().onProgressChanged {
            getSmartScreenReportLoading = it
        }
    }

    /**
     * The error callback nulls `childLocation`, so a failed reload does not leave the previous
     * child's location on screen.
     */
    private fun getChildCurrentLocation() {
        locationInteractor.getChildLastLocation(Unit, onError = {
            childLocation = null
        }) {
            childLocation = it
        }.onError().onProgressChanged {
            getChildLocationLoading = it
        }
    }

    fun retryGettingYoutubeReport() {
        getYoutubeReport()
    }

    private fun checkChildAndDevice() {
        // Each call cancels the previous presence collector and starts a new one in viewModelScope.
        // The debounce and distinctUntilChanged let only settled, changed presence values reach
        // the state.
        presenceJob?.cancel()
        presenceJob = viewModelScope.launch {
            childInteractor.childPresence(Unit)
                .debounce(100)
                .distinctUntilChanged()
                .collect {
                    hasChild = it.hasChild
                    hasDevice = it.hasDevice
                }
        }
    }

    /**
     * This makes the same two-field computation as the web summary, writing to the safe-search
     * fields.
     */
    private fun getSearchWeekReportSummery() {
        searchInteractor.getLastWeekSearchReportSummery(Unit) {
            totalSearchedCount = it.totalSearches
            blockedSearchCount = it.blockedSearches
            // The zero check avoids dividing by zero. With 0 searches both proportions are reset
            // to 0. For example, 20 searches with 5 blocked gives 0.75 non-blocked and
            // 0.25 blocked.
            if (it.totalSearches != 0) {
                nonBlockedSafeSearchProportion =
                    (it.totalSearches - it.blockedSearches).toFloat() / it.totalSearches

                blockedSafeSearchProportion =
                    it.blockedSearches.toFloat() / it.totalSearches
            } else {
                nonBlockedSafeSearchProportion = 0f
                blockedSafeSearchProportion = 0f
            }
        }.onError().onProgressChanged {
            getSearchActivityReportLoading = it
        }
    }

    /**
     * The `totalSearches` and `blockedSearches` fields of the web summary are used as URL counts.
     * For example, 40 URLs with 10 blocked gives 30 / 40 = 0.75 non-blocked and 10 / 40 = 0.25
     * blocked. With 0 URLs, both proportions are reset to 0 instead of dividing.
     */
    private fun getWebWeekReportSummery() {
        webInteractor.getLastWeekWebReportSummery(Unit) {
            totalURLCount = it.totalSearches
            blockedURLCount = it.blockedSearches
            if (it.totalSearches != 0) {
                nonBlockedWebProportion =
                    (it.totalSearches - it.blockedSearches).toFloat() / it.totalSearches

                blockWebProportion =
                    it.blockedSearches.toFloat() / it.totalSearches
            } else {
                nonBlockedWebProportion = 0f
                blockWebProportion = 0f
            }
        }.onError().onProgressChanged {
            getWebActivityReportLoading = it
        }
    }

    /**
     * This only logs an analytics event and changes no state.
     */
    fun onMessagingClick() {
        webEngageAnalytics.logEvent("messaging_select")
    }

}
