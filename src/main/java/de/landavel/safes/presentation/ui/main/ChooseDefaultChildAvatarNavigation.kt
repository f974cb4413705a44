/*
 * Function object that calls onBack on the controller and then navigates to the
 * choose-default-child-avatar bottom sheet.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class ChooseDefaultChildAvatarNavigation(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        onBack(navController)
        // The named screen argument is the only one passed here.
        navController.navigate(screen = AppScreen.BottomSheet.chooseDefaultChildAvatar)
    }
}
