/*
 * Navigates straight to the kids app download sheet and, unlike the sibling Open actions, does not
 * call onBack first.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class OpenSafesKidsAppDownloadAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(screen = AppScreen.BottomSheet.safesKidsAppDownload)
    }
}
