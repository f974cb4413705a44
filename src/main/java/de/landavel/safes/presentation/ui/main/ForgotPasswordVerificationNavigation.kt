/*
 * Navigation callback for resetting a password. Account, verification type and calling code are
 * fixed when it is built, and the caller supplies ttl, which goes to the
 * forgotPasswordVerification screen between verificationType and callingCode.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class ForgotPasswordVerificationNavigation(
    private val navController: NavHostController,
    private val account: String,
    private val verificationType: String,
    private val callingCode: String
) : (String) -> Unit {

    override operator fun invoke(ttl: String) {
        navController.navigate(
            screen = AppScreen.Screen.forgotPasswordVerification,
            account,
            verificationType,
            ttl,
            callingCode
        )
    }
}
