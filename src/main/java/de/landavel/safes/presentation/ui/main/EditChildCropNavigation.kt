/*
 * Function object that opens the edit-child crop screen with the image URI first and the child id
 * second, without calling onBack.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class EditChildCropNavigation(
    private val navController: NavHostController
) : (String, String) -> Unit {

    override fun invoke(imageUri: String, childId: String) {
        navController.navigate(AppScreen.Screen.editChildCrop, imageUri, childId)
    }
}
