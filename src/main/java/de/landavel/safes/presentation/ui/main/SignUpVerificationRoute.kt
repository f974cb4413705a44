package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.SignUpVerificationScreen
import de.landavel.safes.presentation.Arg

internal class SignUpVerificationRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Each missing argument falls back to its declared default, and !! throws if that default
        // is null. Account is read twice: once for this screen, once captured for password setup.
        // Back pops one screen.
        SignUpVerificationScreen(
            onBack = PopBackStackAction(navController),
            account = it.arguments?.getString(Arg.account.key) ?: Arg.account.defaultValue!!,
            ttl = it.arguments?.getString(Arg.ttl.key) ?: Arg.ttl.defaultValue!!,
            country = it.arguments?.getString(Arg.country.key) ?: Arg.country.defaultValue!!,
            optionalAccount = it.arguments?.getString(Arg.optionalAccount.key) ?: Arg.optionalAccount.defaultValue!!,
            callingCode = it.arguments?.getString(Arg.callingCode.key) ?: Arg.callingCode.defaultValue!!,
            navigateToSetupPassword = NavigateToSetupPassword(navController, it.arguments?.getString(Arg.countryName.key) ?: Arg.countryName.defaultValue!!, it.arguments?.getString(Arg.account.key) ?: Arg.account.defaultValue!!))
    }
}
