/*
 * Callback that opens the safe search onboarding bottom sheet through the app controller when
 * requested from the configuration screen.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class SafeSearchConfigurationOnboardingNavigation(
    private val appNavController: NavController
) : () -> Unit by {
    appNavController.navigate(
        screen = AppScreen.BottomSheet.safeSearchOnboarding
    )
}
