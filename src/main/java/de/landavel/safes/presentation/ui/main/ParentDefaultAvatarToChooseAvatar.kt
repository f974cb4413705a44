/*
 * Counterpart of ChooseAvatarToDefault. It calls onBack, then navigates to the choose-avatar
 * bottom-sheet destination, so the two avatar sheets can be switched in either direction.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class ParentDefaultAvatarToChooseAvatar(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onBack(navController)
        navController.navigate(screen = AppScreen.BottomSheet.parentChooseAvatar)
    }
}
