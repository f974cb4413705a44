/*
 * Logs an "add_device" analytics event each time Hilt creates this view model.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.base.presentation.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddNewDeviceViewModel @Inject constructor(
    mixPanelAnalyticsUtil: MixPanelAnalyticsUtil
) : BaseViewModel() {

    init {
        mixPanelAnalyticsUtil.logEvent("add_device")
    }
}
