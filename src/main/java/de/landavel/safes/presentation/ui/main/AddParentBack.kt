/*
 * Back handler for the add-parent screen that hands the main controller to the shared
 * mainContentOnBack routine.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

class AddParentBack(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        mainContentOnBack(mainNavController)
    }
}
