/*
 * Logs a tutorial analytics event when the view model is created, and passes the onboarding
 * confirmation to the interactor through the inherited invoke.
 */
package de.landavel.safes.web.presentation.ui.web_filter.onboarding

import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebFilterOnboardingViewModel @Inject constructor(
    private val interactor: WebInteractor,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    /**
     * Runs once per instance, so a retained view model logs the event only once.
     */
    init {
        webEngageAnalytics.logEvent("web_filter_tutorial")
    }

    fun confirmOnboarding() {
        invoke(interactor.confirmOnboarding, Unit)
    }
}
