/*
 * Hilt-injected view model that logs the "signin_signup" analytics event once per instance, from
 * its initializer, and holds no other state.
 */
package de.landavel.safes.authentication.presentation.ui.authentication

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.base.presentation.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    mixPanelAnalyticsUtil: MixPanelAnalyticsUtil
) : BaseViewModel() {
    init {
        mixPanelAnalyticsUtil.logEvent("signin_signup")
    }
}
