/*
 * Requests a pairing code for the child set through setChildId, loads the download links and
 * device feature list, and counts the code's remaining seconds down from 120. Every result lands
 * in Compose state fields, so the UI updates as each request finishes or the timer ticks.
 * setChildId must be called before a code can be requested. A successful code request starts the
 * countdown.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.profile.domain.model.ChildSetup
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.GeneratePairCodeErrorType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class InstallIosFromMacOrWindowsViewModel @Inject constructor(
    private val childInteractor: ChildInteractor,
    private val profileInteractor: ProfileInteractor
) : BaseViewModel() {
    /**
     * This is read only in the pairing error path to pick the error type. Until it has a value, a
     * failed request sets no error at all.
     */
    val canAddDevice: LiveData<Boolean> = invoke(profileInteractor.canAddDevice, Unit).toLiveData()

    /**
     * This stays null until setChildId is called, and while it is null generatePairCode does
     * nothing.
     */
    private var _childId: String? = null

    /**
     * Null means there is no error. Each successful generation clears it.
     */
    var generatePairCodeError by mutableStateOf<GeneratePairCodeErrorType?>(null)
    var paircode by mutableStateOf("")
    var safesConnectWindowsLink by mutableStateOf("")
    var safesConnectMacLink by mutableStateOf("")
    var childConnectDownloadLink by mutableStateOf("")
    var downloadAppStoreLink by mutableStateOf("")
    val deviceAdd: Flow<ChildSetup> = profileInteractor.childSetup(Unit)
    var deviceFeatures by mutableStateOf(listOf<DeviceFeatureAvailability>())
    /**
     * Both loading flags start as true, so the UI shows loading before either request reports
     * progress.
     */
    var generatePairingCodeLoading by mutableStateOf(true)
    var getFeaturesLoading by mutableStateOf(true)

    // countDownTimer related fields
    private var countDownTimerJob: Job? = null
    /**
     * Holds the seconds left on the current code. It is reset to 120 on each successful generation
     * because the new timer emits 120 first.
     */
    var countDownTimer by mutableStateOf(ExpirationDuration)

    /**
     * Each call requests a code at once, so calling it again with the same id asks for a fresh
     * code.
     */
    fun setChildId(id: String?) {
        _childId = id
        generatePairCode()
    }

    fun generatePairCode() {
        _childId?.let { childId ->
            invoke(
                childInteractor.generatePairCode,
                GeneratePairCodeParam(childId),
                onError = {
                    canAddDevice.value?.let { canAdd ->
                        generatePairCodeError = if (canAdd) {
                            // If devices can still be added, a failure is a general error. If the
                            // limit is reached, it becomes MaxDeviceError.
                            GeneratePairCodeErrorType.OtherError
                        } else {
                            GeneratePairCodeErrorType.MaxDeviceError
                        }
                    }
                },
                onSuccess = {
                    generatePairCodeError = null
                    paircode = it.pairCode
                    startCountDownTimer()
                }
            ).onProgressChanged { isLoading ->
                generatePairingCodeLoading = isLoading
            }
        }
    }

    /**
     * Only the success path writes the links and features, so after a failure they keep their
     * earlier values.
     */
    fun getDeviceFeatures() {
        invoke(profileInteractor.deviceFeatures, Unit, onSuccess = {
            downloadAppStoreLink = it.iosDownloadLink
            safesConnectMacLink = it.safesConnectMacOsDownloadLink
            safesConnectWindowsLink = it.safesConnectWindowsDownloadLink
            deviceFeatures = it.features
        }).onProgressChanged { isLoading ->
            getFeaturesLoading = isLoading
        }
    }

    private fun startCountDownTimer() {
        // Emits 120, 119, and so on down to 0, one second apart, so the value reaches 0 after 120
        // seconds.
        val countDownFlow: Flow<Int> = flow {
            for (i in ExpirationDuration downTo 0) { // 2 minutes in seconds
                emit(i)
                delay(1000) // Delay for 1 second
            }
        }

        // The previous timer is cancelled first so that two timers never write countDownTimer at
        // the same time.
        countDownTimerJob?.cancel()
        // The new Job is a child of the ViewModel scope's job. Clearing the ViewModel cancels the
        // timer, but cancelling the timer leaves the scope running.
        countDownTimerJob = Job(viewModelScope.coroutineContext[Job])
        CoroutineScope(viewModelScope.coroutineContext + countDownTimerJob!!).launch {
            countDownFlow.collect {
                countDownTimer = it
            }
        }
    }

    companion object {
        private const val ExpirationDuration = 2 * 60
    }
}
