/*
 * Compose route that shows the role choice screen and gives it a callback opening the kids app
 * download bottom sheet through the shared nav controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.authentication.presentation.ui.choose_role.ChooseRoleScreen

internal class ChooseRoleRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        ChooseRoleScreen(navigateToDownloadSafesKidSheet = NavigateToKidsAppDownload(navController))
    }
}
