/*
 * Builds the nav destination for the forgot-password verification step, passing four string
 * arguments unchanged to ForgotPasswordVerificationScreen with a back action that pops to sign-in
 * and a forward action to set a new password.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check.ForgotPasswordVerificationScreen
import de.landavel.safes.presentation.Arg

/**
 * Each argument falls back to its own Arg default when the bundle or key is absent, and ttl stays
 * a string here without being parsed.
 */
internal fun forgotVerificationCheckRoute(
    navController: NavHostController,
): @Composable (NavBackStackEntry) -> Unit = {
    val account = it.arguments?.getString(Arg.account.key)
            ?: Arg.account.defaultValue
    val verificationType = it.arguments?.getString(Arg.verificationType.key)
        ?: Arg.verificationType.defaultValue

    val callingCode = it.arguments?.getString(Arg.callingCode.key)
        ?: Arg.callingCode.defaultValue

    val ttl = it.arguments?.getString(Arg.ttl.key)
        ?: Arg.ttl.defaultValue

    ForgotPasswordVerificationScreen(
        account = account,
        verificationType = verificationType,
        ttl = ttl,
        callingCode = callingCode,
        onBack = MainPopToSignInAction(navController),
        navigateToSetUpNewPassword = MainSetUpNewPasswordAction(navController)
    )
}
