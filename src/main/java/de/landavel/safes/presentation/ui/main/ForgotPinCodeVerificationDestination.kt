/*
 * Renders the PIN code reset verification screen from the entry's route arguments. Account,
 * verification type and ttl are read as strings. The screen's navigateToSetUpNewPinCode is bound
 * to NavigateToNewPinCode, and back is bound to PopBackStackOnBack, both sharing the same
 * NavHostController.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check.ForgotPinCodeVerificationScreen
import de.landavel.safes.presentation.Arg

internal class ForgotPinCodeVerificationDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Missing arguments fall back to the declared route defaults.
        val account = backStackEntry.arguments?.getString(Arg.account.key) ?: Arg.account.defaultValue
        // verificationType arrives as the enum name string sent by NavigateToVerification and is
        // passed on as a string, not a VerificationType.
        val verificationType =
            backStackEntry.arguments?.getString(Arg.verificationType.key) ?: Arg.verificationType.defaultValue
        val ttl = backStackEntry.arguments?.getString(Arg.ttl.key) ?: Arg.ttl.defaultValue

        // Back from here skips the forgot PIN code screen, which NavigateToVerification popped.
        ForgotPinCodeVerificationScreen(
            verificationType = verificationType,
            account = account,
            ttl = ttl,
            navigateToSetUpNewPinCode = NavigateToNewPinCode(navController),
            onBack = PopBackStackOnBack(navController)
        )
    }
}
