/*
 * Pops every entry above the main screen; main stays, and if it is absent nothing pops.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.presentation.AppScreen

internal class PopToMainAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack(AppScreen.Screen.main.name, false)
    }
}
