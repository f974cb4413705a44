/*
 * Composable destination that draws the set-up-new-password screen and gives it a back action that
 * pops the navigation back stack.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password.SetUpNewPasswordScreen

internal class SetUpNewPasswordDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        SetUpNewPasswordScreen(
            onBack = SetUpNewPasswordBackAction(
                navController = navController
            )
        )
    }
}
