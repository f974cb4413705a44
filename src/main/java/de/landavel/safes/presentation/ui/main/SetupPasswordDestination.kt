package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.SetupPasswordScreen
import de.landavel.safes.presentation.Arg

/**
 * Renders the password setup screen from route arguments. A missing email becomes an empty string,
 * and a missing country name stays null.
 */
internal class SetupPasswordDestination(
    private val onFinish: () -> Unit,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Without a "via" argument the screen behaves as the email flow.
        val via = backStackEntry.arguments?.getString(Arg.via.key) ?: "email"
        SetupPasswordScreen(
            email = backStackEntry.arguments?.getString(Arg.email.key) ?: "",
            country = backStackEntry.arguments?.getString(Arg.countryName.key),
            via = via,
            onSetPassword = CreatePinCodeNavigation(navController),
            onFinish = onFinish
        )
    }
}
