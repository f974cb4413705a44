/*
 * No-argument callback that opens the kids app download bottom sheet through the custom navigate
 * extension.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToKidsAppDownload(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(screen = AppScreen.BottomSheet.safesKidsAppDownload)
    }
}
