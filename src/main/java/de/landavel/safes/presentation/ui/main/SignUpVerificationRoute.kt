package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.SignUpVerificationScreen
import de.landavel.safes.presentation.Arg

private class SignUpVerificationRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Each missing argument falls back to its declared default, and !! throws if that default
        // is null. Account is read twice: once for this screen, once captured for password setup.
        // Finishing pops one screen.
        SignUpVerificationScreen(
            onFinish = PopBackStackAction(navController),
            account = it.arguments?.getString(Arg.Account.key) ?: Arg.Account.defaultValue!!,
            ttl = it.arguments?.getString(Arg.Ttl.key) ?: Arg.Ttl.defaultValue!!,
            country = it.arguments?.getString(Arg.Country.key) ?: Arg.Country.defaultValue!!,
            optionalAccount = it.arguments?.getString(Arg.OptionalAccount.key) ?: Arg.OptionalAccount.defaultValue!!,
            callingCode = it.arguments?.getString(Arg.CallingCode.key) ?: Arg.CallingCode.defaultValue!!,
            onSuccess = NavigateToSetupPassword(navController, it.arguments?.getString(Arg.CountryName.key) ?: Arg.CountryName.defaultValue!!, it.arguments?.getString(Arg.Account.key) ?: Arg.Account.defaultValue!!))
    }
}
