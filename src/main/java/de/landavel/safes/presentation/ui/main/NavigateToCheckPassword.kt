/*
 * Callback that opens the check-password screen, forwarding account, verification type and calling
 * code as navigation arguments in the order received.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToCheckPassword(private val navController: NavHostController) : (String, String, String) -> Unit {
    override fun invoke(account: String, verificationType: String, callingCode: String) {
        navController.navigate(AppScreen.Screen.checkPassword, account, verificationType, callingCode)
    }
}
