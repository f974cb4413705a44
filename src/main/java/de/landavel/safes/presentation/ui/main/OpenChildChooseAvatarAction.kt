/*
 * Calls onBack, then navigates to the child avatar chooser sheet without passing any argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class OpenChildChooseAvatarAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        onBack(navController)
        navController.navigate(screen = AppScreen.BottomSheet.childChooseAvatar)
    }
}
