/*
 * Callback that opens the forgot PIN code verification screen with the type, account and ttl,
 * applying ForgotPinCodeNavOptions to the navigation.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.Arg

internal class NavigateToVerification(
    private val navController: NavHostController
) : (VerificationType, String, String) -> Unit {
    override fun invoke(type: VerificationType, account: String, ttl: String) {
        navController.navigate(
            AppScreen.Screen.forgotPinCodeVerification,
            type.name,
            account.ifEmpty { Arg.account.defaultValue },
            ttl,
            navOptionsBuilder = ForgotPinCodeNavOptions,
        )
    }
}
