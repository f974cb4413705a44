/*
 * Reads the sign-in one-time-password parameters from the back-stack entry and passes them
 * unchanged to the check screen. Its only navigation is back, which navigates up.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password.OneTimeCheckPasswordScreen
import de.landavel.safes.presentation.Arg

class OneTimeCheckPasswordRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Each of the four values is read as a string, ttl included. A missing one uses its Arg
        // default, and !! throws if that default is null.
        val account = it.arguments?.getString(Arg.account.key)
            ?: Arg.account.defaultValue!!
        val verificationType = it.arguments?.getString(Arg.verificationType.key)
            ?: Arg.verificationType.defaultValue!!
        val ttl = it.arguments?.getString(Arg.ttl.key) ?: Arg.ttl.defaultValue!!
        val callingCode = it.arguments?.getString(Arg.callingCode.key)
            ?: Arg.callingCode.defaultValue!!

        OneTimeCheckPasswordScreen(
            account = account,
            verificationType = verificationType,
            ttl = ttl,
            callingCode = callingCode,
            onBack = OnBackCallback(navController)
        )
    }
}
