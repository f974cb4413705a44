/*
 * Callback that opens the edit profile screen on the main controller. It passes along the
 * nameFocus flag, which EditProfileEntry reads back from its arguments.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToEditProfile(
    private val mainNavController: NavHostController,
) : (Boolean) -> Unit {
    override fun invoke(nameFocus: Boolean) {
        mainNavController.navigate(
            AppScreen.Screen.editProfile,
            nameFocus,
        )
    }
}
