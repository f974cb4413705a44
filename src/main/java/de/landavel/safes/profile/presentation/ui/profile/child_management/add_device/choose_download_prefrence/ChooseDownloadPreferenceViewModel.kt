/*
 * Holds the list of device features for the download preference screen. Calling getDeviceFeatures
 * asks ProfileInteractor.deviceFeatures with Unit and stores the features it hands back in
 * deviceFeatures.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeatureAvailability
import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChooseDownloadPreferenceViewModel @Inject constructor(private val profileInteractor: ProfileInteractor) : BaseViewModel() {

    /**
     * Backed by Compose mutableStateOf, so composables that read this list recompose when it is
     * replaced. It stays empty until the callback below runs.
     */
    var deviceFeatures: List<DeviceFeatureAvailability> by mutableStateOf(emptyList())


    fun getDeviceFeatures() {

        profileInteractor.deviceFeatures.invoke(Unit) {
            deviceFeatures = it.features
        }.onError().onProgress()

    }


}
