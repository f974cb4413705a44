/*
 * Callable object that, when invoked, navigates the held controller to the create-PIN-code screen,
 * so it fits any no-argument callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class CreatePinCodeNavigation(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(screen = AppScreen.Screen.createPinCode)
    }
}
