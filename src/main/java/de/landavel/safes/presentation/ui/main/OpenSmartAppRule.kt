/*
 * Opens the smart app rule screen on the main navigation controller with no argument. The features
 * page uses it as its smart app rule callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class OpenSmartAppRule(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        mainNavController.navigate(
            screen = AppScreen.Screen.smartAppRule,
        )
    }
}
