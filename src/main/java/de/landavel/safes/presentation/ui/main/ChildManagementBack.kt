/*
 * Back handler for the child management screen that hands the main controller to the shared
 * mainContentOnBack routine.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

class ChildManagementBack(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        mainContentOnBack(mainNavController)
    }
}
