/*
 * Backs the safe search onboarding screen by logging a tutorial event and forwarding the user's
 * confirmation to the interactor.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding

import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SafeSearchOnboardingViewModel @Inject constructor(
    private val interactor: SafeSearchInteractor,
    private val webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    init {
        // This runs in the constructor, so the event is logged once for each view model instance
        // that is created.
        webEngageAnalytics.logEvent("safe_search_tutorial")
    }

    fun confirmOnboarding() {
        // Unit is passed because this use case takes no real input.
        invoke(interactor.confirmOnboarding, Unit)
    }
}
