/*
 * Handles an onboarding tap by navigating first and only then notifying the view model.
 */
package de.landavel.safes.smart_app.presentation.smart_app

class NavigateToOnboardingHandler(
    private val navigateToOnboarding: () -> Unit,
    private val viewModel: SmartAppViewModel,
) : () -> Unit {
    override fun invoke() {
        navigateToOnboarding()
        viewModel.onOnBoardingClick()
    }
}
