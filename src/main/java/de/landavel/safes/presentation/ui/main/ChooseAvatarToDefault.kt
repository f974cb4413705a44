/*
 * Action that switches from the choose-avatar sheet to the default-avatar sheet. It calls onBack,
 * then navigates to the parentChooseDefaultAvatar bottom-sheet destination.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class ChooseAvatarToDefault(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onBack(navController)
        navController.navigate(screen = AppScreen.BottomSheet.parentChooseDefaultAvatar)
    }
}
