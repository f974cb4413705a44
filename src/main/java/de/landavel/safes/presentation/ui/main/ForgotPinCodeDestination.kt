/*
 * Compose destination for the forgot PIN code screen. Each composition wires fresh callbacks to
 * the shared NavHostController: back pops one entry, and a submitted request opens verification
 * through NavigateToVerification.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code.ForgotPinCodeScreen

internal class ForgotPinCodeDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        ForgotPinCodeScreen(
            onBack = ForgotPinCodePopBack(navController),
            navigateToResetPinCodeVerification = NavigateToVerification(navController)
        )
    }
}
