/*
 * Opens the sign-up screen, passing PopUpToSignUp as the navigation options so the back stack is
 * popped up to sign-up.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToSignUp(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(screen = AppScreen.Screen.signUp, navOptionsBuilder = PopUpToSignUp)
    }
}
