/*
 * Route wiring the sign-in screen to navigation callbacks for sign-up, password check and one-time
 * password check, all sharing one nav controller; onFinish is passed through unchanged.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.SignInScreen

internal class SignInRoute(private val onFinish: () -> Unit, private val navController: NavHostController) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // New callback objects are built on each recomposition.
        SignInScreen(
            navigateToSignUp = NavigateToSignUp(navController),
            navigateToCheckPassword = NavigateToCheckPassword(navController),
            navigateToOneTimeCheckPassword = NavigateToOneTimeCheckPassword(navController),
            onFinish = onFinish)
    }
}
