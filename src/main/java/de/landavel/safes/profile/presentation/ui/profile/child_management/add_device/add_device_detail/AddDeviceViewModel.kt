/*
 * Backs the add-device screen for one child. On creation it loads the per-platform download links
 * and feature availability, and once a child id is set it requests a pairing code. After each code
 * succeeds it runs a 120-second countdown. All UI-facing values are Compose snapshot state, so the
 * screen recomposes as callbacks update them. The selected platform picks the download link and
 * the name of each analytics event. setChildId must run first, because generatePairCode requests
 * nothing while no child id is stored.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.profile.domain.model.ChildSetup
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class AddDeviceViewModel @Inject constructor(
    private val childInteractor: ChildInteractor,
    private val profileInteractor: ProfileInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil
) : BaseViewModel() {

    /**
     * Stays null until setChildId runs; while it is null, generatePairCode still logs its event
     * but sends no request.
     */
    private var _childId: String? = null

    var paircode: String by mutableStateOf("")
    var androidLink: String by mutableStateOf("")
    var iosLink: String by mutableStateOf("")
    var macLink: String by mutableStateOf("")
    var windowsLink: String by mutableStateOf("")
    var link: String by mutableStateOf("")
    var generatePairCodeError: GeneratePairCodeErrorType? by mutableStateOf(null)
    /**
     * Starts at the full duration of 120 and is overwritten once per second by
     * startCountDownTimer's collector.
     */
    var countDownTimer: Int by mutableStateOf(ExpirationDuration)
    /**
     * Only setSelectedPlatform can change it; getLinkByPlatform and every analytics method read it
     * to choose their value.
     */
    var platform: PlatformType by mutableStateOf(PlatformType.Android)
        private set
    val deviceAdd: Flow<ChildSetup> = profileInteractor.childSetup(Unit)

    /**
     * generatePairCode's error callback reads this synchronously through value; while that value
     * is still null, a failed request leaves generatePairCodeError as it was.
     */
    val canAddDevice: LiveData<Boolean> = profileInteractor.canAddDevice(Unit).toLiveData()

    var deviceFeatures: List<DeviceFeatureAvailability> by mutableStateOf(emptyList())

    /**
     * Kept so a new pair code can cancel the previous countdown instead of two collectors writing
     * countDownTimer at once.
     */
    private var countDownTimerJob: Job? = null

    /**
     * Starts true so the screen shows loading before the first progress update from
     * onProgressChanged arrives.
     */
    var generatePairingCodeLoading by mutableStateOf(true)

    var getFeaturesLoading by mutableStateOf(true)

    init {
        loadDeviceFeatures()
    }

    /**
     * Storing the id immediately requests a code, so each call yields a fresh code and, on
     * success, a restarted countdown.
     */
    fun setChildId(id: String?) {
        this._childId = id

        generatePairCode()
    }

    fun setSelectedPlatform(selectedPlatform: PlatformType) {
        mixPanelAnalyticsUtil.logEvent(
            when (selectedPlatform) {
                PlatformType.Android -> "add_device_android"
                PlatformType.IOS -> "add_device_ios_appstore"
                PlatformType.MacOS -> "add_device_macos"
                PlatformType.Windows -> "add_device_windows"
            }
        )

        platform = selectedPlatform
    }

    /**
     * Reports its result only through the callbacks below. Even the first request from setChildId
     * is logged as a refresh event for the current platform.
     */
    fun generatePairCode() {
        mixPanelAnalyticsUtil.logEvent(
            when (platform) {
                PlatformType.Android -> "add_device_android_refreshpaircode"
                PlatformType.IOS -> "add_device_ios_appstore_refreshpaircode"
                PlatformType.MacOS -> "add_device_macos_refreshpaircode"
                PlatformType.Windows -> "add_device_windows_refreshpaircode"
            }
        )

        _childId?.let { childId ->
            onError(
                childInteractor.generatePairCode(
                    GeneratePairCodeParam(childId),
                    onError = {
                        canAddDevice.value?.let { canAddDevice ->
                            generatePairCodeError = if (canAddDevice) {
                                // A failure while canAddDevice is true maps to OtherError, and a
                                // failure while it is false maps to MaxDeviceError.
                                GeneratePairCodeErrorType.OtherError
                            } else GeneratePairCodeErrorType.MaxDeviceError
                        }
                    },
                    onSuccess = {
                        generatePairCodeError = null
                        paircode = it.pairCode
                        startCountDownTimer()
                    }
                )
            ).onProgressChanged { generatePairingCodeLoading = it }
        }
    }

    // Counts the pair code's remaining validity down by one every second.
    private fun startCountDownTimer() {
        // This cold flow emits 120, 119, down to 0, one second apart. That makes 121 values, with
        // 0 arriving about 120 seconds after collection starts.
        val countDownFlow = flow {
            for (countDownValue in (ExpirationDuration) downTo 0) {
                emit(countDownValue)
                delay(1000)
            }
        }

        // Cancelling first ensures only the newest countdown keeps updating countDownTimer.
        countDownTimerJob?.cancel()
        // The new Job is a child of viewModelScope's Job, so clearing the view model also cancels
        // the countdown.
        countDownTimerJob = Job(viewModelScope.coroutineContext[Job])

        // The scope keeps viewModelScope's context but swaps in the child job, so cancelling
        // countDownTimerJob stops only this countdown.
        CoroutineScope(viewModelScope.coroutineContext + countDownTimerJob!!).launch {
            countDownFlow.collect {
                countDownTimer = it
            }
        }
    }

    /**
     * Called from init. The link is derived from the platform selected at the moment the response
     * arrives.
     */
    fun loadDeviceFeatures() {
        profileInteractor.deviceFeatures(
            Unit,
            onSuccess = {
                androidLink = it.androidDownloadLink
                iosLink = it.iosDownloadLink
                windowsLink = it.windowsDownloadLink
                macLink = it.macDownloadLink

                deviceFeatures = it.features

                link = getLinkByPlatform()
            }
        ).onProgressChanged { getFeaturesLoading = it }
    }

    /**
     * Maps each of the four platforms to its stored link. Each link is an empty string until
     * loadDeviceFeatures succeeds.
     */
    private fun getLinkByPlatform(): String {
        return when (platform) {
            PlatformType.Android -> androidLink
            PlatformType.IOS -> iosLink
            PlatformType.MacOS -> macLink
            PlatformType.Windows -> windowsLink
        }
    }

    /**
     * This method, like onShareLink and onQRClick, only logs an event named for the current
     * platform and changes no state.
     */
    fun onSharePairCode() {
        mixPanelAnalyticsUtil.logEvent(
            when (platform) {
                PlatformType.Android -> "add_device_android_sharepaircode"
                PlatformType.IOS -> "add_device_ios_appstore_sharepaircode"
                PlatformType.MacOS -> "add_device_macos_sharepaircode"
                PlatformType.Windows -> "add_device_windows_sharepaircode"
            }
        )
    }

    fun onShareLink() {
        mixPanelAnalyticsUtil.logEvent(
            when (platform) {
                PlatformType.Android -> "add_device_android_sharelink"
                PlatformType.IOS -> "add_device_ios_appstore_sharelink"
                PlatformType.MacOS -> "add_device_macos_sharelink"
                PlatformType.Windows -> "add_device_windows_sharelink"
            }
        )
    }

    fun onQRClick() {
        mixPanelAnalyticsUtil.logEvent(
            when (platform) {
                PlatformType.Android -> "add_device_android_generateqr"
                PlatformType.IOS -> "add_device_ios_appstore_generateqr"
                PlatformType.MacOS -> "add_device_macos_generateqr"
                PlatformType.Windows -> "add_device_windows_generateqr"
            }
        )
    }

    companion object {
        /**
         * Pair-code validity in seconds; it is both the initial countDownTimer value and the
         * countdown's starting point.
         */
        private const val ExpirationDuration = 120
    }
}
