/*
 * Packages navigation to the new-message screen as a no-argument function object for callers that
 * only need to invoke it.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class NavigateToNewMessage(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate(screen = AppScreen.Screen.newMessage)
    }
}
