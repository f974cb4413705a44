/*
 * Function object that calls onBack on the controller and then navigates to the add-child bottom
 * sheet, in that order.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class AddChildNavigation(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        onBack(navController)
        navController.navigate(AppScreen.BottomSheet.addChild, true)
    }
}
