/*
 * Callback that opens the add-parent screen on the main controller and passes the given account id
 * through the project's navigate extension.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToAddParent(
    private val mainNavController: NavHostController,
) : (String) -> Unit {
    override fun invoke(accountId: String) {
        mainNavController.navigate(AppScreen.Screen.addParent, accountId)
    }
}
