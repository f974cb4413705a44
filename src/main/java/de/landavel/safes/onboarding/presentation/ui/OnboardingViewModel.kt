/*
 * Backs the onboarding slideshow screen: it logs analytics events, and confirming or skipping both
 * store the onboarding flag as true through the interactor's setter use case.
 */
package de.landavel.safes.onboarding.presentation.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.onboarding.domain.usecase.interactor.OnboardingInteractor
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val interactor: OnboardingInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    /**
     * Logged once per view model instance, when it is created.
     */
    init {
        mixPanelAnalyticsUtil.logEvent("splash_slideshow_page")
    }

    fun confirm(step: Int) {
        mixPanelAnalyticsUtil.logEvent("finish_splash_screen")

        invoke(interactor.setState, true)
        // Reports step plus one as text, so a step of 2 is sent as "3".
        webEngageAnalytics.onboarding((step + 1).toString())
    }

    /**
     * Skipping also counts as confirmed, so the onboarding is not shown again.
     */
    fun skipSteps() {
        // Unlike confirm, skipping sends no WebEngage event.
        mixPanelAnalyticsUtil.logEvent("skip_splash_screen")
        invoke(interactor.setState, true)
    }

}
