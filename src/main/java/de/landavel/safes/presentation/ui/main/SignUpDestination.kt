/*
 * Renders the sign-up screen as a navigation destination, forwarding its callbacks either to the
 * NavHostController or to the finish callback supplied by the host.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.SignUpScreen
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.ext.popUpTo
import de.landavel.safes.presentation.AppScreen

class SignUpDestination(
    private val onFinish: () -> Unit,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // The verification callback's six values are forwarded positionally as arguments of the
        // sign-up verification route, so their order here must follow that route's argument order.
        SignUpScreen(
            navigateToSignUpVerification = { account, ttl, callingCode, country, countryName, optionalAccount ->
                navController.navigate(
                    AppScreen.Screen.signUpVerification,
                    account,
                    ttl,
                    callingCode,
                    country,
                    countryName,
                    optionalAccount
                )
            },
            navigateToSignIn = {
                navController.navigate(screen = AppScreen.Screen.signIn) {
                    // popUpTo names the sign-in screen itself, which is the same screen being
                    // opened, rather than the sign-up screen.
                    popUpTo(screen = AppScreen.Screen.signIn)
                }
            },
            onFinish = onFinish
        )
    }
}
