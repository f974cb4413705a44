/*
 * Returns a lambda that opens the set-up-new-password screen through the project's navigate
 * extension, which takes an AppScreen.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal fun MainSetUpNewPasswordAction(
    navController: NavHostController,
) = { navController.navigate(screen = AppScreen.Screen.setUpNewPassword) }
