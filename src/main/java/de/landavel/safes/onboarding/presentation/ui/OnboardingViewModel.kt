package de.landavel.safes.onboarding.presentation.ui

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.onboarding.domain.usecase.interactor.OnboardingInteractor
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(
    private val interactor: OnboardingInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    init {
        // Logged once per view model instance, at creation.
        mixPanelAnalyticsUtil.logEvent("splash_slideshow_page")
    }

    fun confirm(step: Int) {
        mixPanelAnalyticsUtil.logEvent("finish_splash_screen")

        invoke(interactor.setState, true)
        // Reported as step + 1, e.g. step 2 is sent as "3".
        webEngageAnalytics.onboarding((step + 1).toString())
    }

    /**
     * Only logs an event; the onboarding flag is not stored here.
     */
    fun skipSteps() {
        mixPanelAnalyticsUtil.logEvent("skip_splash_screen")
    }

}
