/*
 * Function object that navigates to the crop screen with the image URI string as its argument.
 * Unlike most actions here, it does not call onBack first.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class CropNavigation(
    private val navController: NavHostController
) : (String) -> Unit {

    override fun invoke(imageUri: String) {
        navController.navigate(AppScreen.Screen.crop, imageUri)
    }
}
