/*
 * Callback that opens the set-up-new-PIN-code screen and hands the received code to the navigate
 * helper as its route argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToNewPinCode(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(code: String) {
        navController.navigate(AppScreen.Screen.setUpNewPinCode, code)
    }
}
