/*
 * Function object that calls onBack and then opens the edit-child choose-default-avatar bottom
 * sheet. The child id is passed as the route argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class EditChildChooseDefaultAvatarNavigation(
    private val navController: NavHostController
) : (String) -> Unit {

    override fun invoke(childId: String) {
        onBack(navController)
        navController.navigate(AppScreen.BottomSheet.editChildChooseDefaultAvatar, childId)
    }
}
