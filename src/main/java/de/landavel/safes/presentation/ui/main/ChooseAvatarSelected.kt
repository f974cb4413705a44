/*
 * Takes the chosen avatar string and navigates to the parent crop screen with it. Unlike the
 * sibling avatar actions, it does not call onBack first.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class ChooseAvatarSelected(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(avatar: String) {
        navController.navigate(AppScreen.Screen.parentCrop, avatar)
    }
}
