/*
 * Backs the smart screen onboarding screen. It logs an analytics event when created and, on
 * confirmation, passes the interactor's confirmOnboarding with Unit to invoke.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding

import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.smart_screen.domain.usecase.interactor.SmartScreenInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SmartScreenOnboardingViewModel @Inject constructor(
    private val smartAppInteractor: SmartScreenInteractor,
    webEngageAnalytics: WebEngageAnalytics,
) : BaseViewModel() {
    init {
        // Runs in init, so the event is logged once per view model instance.
        webEngageAnalytics.logEvent("smart_screen_tutorial")
    }
    fun confirmOnboarding() {
        invoke(smartAppInteractor.confirmOnboarding, Unit)
    }
}
