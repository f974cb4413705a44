/*
 * Four-string callback that opens the one-time check-password screen, forwarding account,
 * verification type, ttl and calling code as navigation arguments in that order.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToOneTimeCheckPassword(private val navController: NavHostController) : (String, String, String, String) -> Unit {
    override fun invoke(account: String, verificationType: String, ttl: String, callingCode: String) {
        navController.navigate(AppScreen.Screen.oneTimeCheckPassword, account, verificationType, ttl, callingCode)
    }
}
