/*
 * Navigation callback for the one-time password. Account, verification type and calling code are
 * captured when it is built, and the caller supplies ttl, which goes to the oneTimeCheckPassword
 * screen between verificationType and callingCode.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class OneTimeCheckPasswordNavigation(
    private val navController: NavHostController,
    private val account: String,
    private val verificationType: String,
    private val callingCode: String
) : (String) -> Unit {

    override operator fun invoke(ttl: String) {
        navController.navigate(
            screen = AppScreen.Screen.oneTimeCheckPassword,
            account,
            verificationType,
            ttl,
            callingCode
        )
    }
}
