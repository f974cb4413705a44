/*
 * Hilt-injected view model with a single action that hands onboarding confirmation to the
 * smart-app interactor through BaseViewModel's invoke helper.
 */
package de.landavel.safes.smart_app.presentation.smart_app_rule.smart_app_onboarding

import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.smart_app.domain.usecase.interactor.SmartAppInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SmartAppOnboardingViewModel @Inject constructor(
    private val smartAppInteractor: SmartAppInteractor,
) : BaseViewModel() {

    /**
     * Unit is passed as the argument, so confirming carries no data from this screen.
     */
    fun confirmOnboarding() {
        invoke(smartAppInteractor.confirmOnboarding, Unit)
    }
}
