/*
 * Opens the setup-password screen; country name and account are fixed at construction, while via
 * arrives on each call.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToSetupPassword(private val navController: NavHostController, private val countryName: String, private val account: String) : (String) -> Unit {
    override fun invoke(via: String) {
        // Arguments go as via, country name, account.
        navController.navigate(AppScreen.Screen.setupPassword, via, countryName, account)
    }
}
