/*
 * Renders the check-password step for a NavHost back-stack entry. It reads account, verification
 * type and calling code from the entry's arguments and passes them to CheckPasswordScreen. The
 * callbacks it builds capture the same three values plus navController, so the one-time-password
 * and reset-password routes receive them without rereading the entry.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.authentication.presentation.ui.sign_in.check_password.CheckPasswordScreen
import de.landavel.safes.presentation.Arg

internal class CheckPasswordDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Bundle.getString returns null for a missing key, so each value falls back to its Arg
        // default, and the !! throws if that default is itself null.
        val account = it.arguments?.getString(Arg.account.key) ?: Arg.account.defaultValue!!
        val verificationType =
            it.arguments?.getString(Arg.verificationType.key) ?: Arg.verificationType.defaultValue!!
        val callingCode =
            it.arguments?.getString(Arg.callingCode.key) ?: Arg.callingCode.defaultValue!!
        CheckPasswordScreen(
            verificationType = verificationType,
            account = account,
            callingCode = callingCode,
            navigateToOneTimeCheckPasswordSignIn = OneTimeCheckPasswordNavigation(
                navController, account, verificationType, callingCode
            ),
            navigateToResetPassword = ForgotPasswordVerificationNavigation(
                navController,
                account,
                verificationType,
                callingCode
            ),
            onBack = PopToSignInAction(navController)
        )
    }
}
