/*
 * Back callback handed to the install-from-Mac-or-Windows screen; invoking it calls
 * mainContentOnBack with the held main NavHostController.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

//#################################################
//                     MAIN SCREEN
//#################################################

class InstallIosBackAction(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() = mainContentOnBack(mainNavController)
}
