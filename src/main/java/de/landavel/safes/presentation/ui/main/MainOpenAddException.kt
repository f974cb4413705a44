/*
 * Opens the add-exception screen on the main controller with no argument; leaving that screen goes
 * through MainAddExceptionBack.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class MainOpenAddException(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() = mainNavController.navigate(
        screen = AppScreen.Screen.aMTAddException,
    )
}
