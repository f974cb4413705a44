/*
 * Shows the security settings screen and closes the loop with the biometric check. The biometric
 * option opens biometricCheckPinCode on the main controller, and that screen stores the confirmed
 * PIN in this entry's saved state. The value observed here is then passed back to SecurityScreen
 * as pin.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.profile.presentation.ui.profile.security.SecurityScreen

internal class MainSecurityContent(
    private val mainNavController: NavHostController,
    private val appNavController: NavController,
) : @Composable (NavBackStackEntry) -> Unit {

    /**
     * The "pin_code" key must match the one MainBiometricCheckContent writes; the value stays null
     * until a PIN has been handed back.
     */
    @Composable
    override fun invoke(entry: NavBackStackEntry) {

        // PIN handed back by the biometric check screen
        val pinCode by entry.savedStateHandle.getLiveData<String?>("pin_code")
            .observeAsState(null)

        SecurityScreen(
            onBack = { mainContentOnBack(mainNavController) },
            navigateToResetPassword = {
                mainNavController.navigate(screen = AppScreen.Screen.resetPassword)
            },
            navigateToResetPinCode = {
                appNavController.navigate(screen = AppScreen.Screen.forgotPinCode)
            },
            navigateToBiometricPinCode = {
                mainNavController.navigate(screen = AppScreen.Screen.biometricCheckPinCode)
            },
            pin = pinCode,
        )
    }
}
