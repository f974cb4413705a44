/*
 * Opens the parent avatar bottom sheet through the app-level controller. EditProfileEntry hands it
 * to the edit profile screen.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToParentChooseAvatar(
    private val appNavController: NavController,
) : () -> Unit {
    override fun invoke() {
        appNavController.navigate(screen = AppScreen.BottomSheet.parentChooseAvatar)
    }
}
