/*
 * Opens the delete-group confirmation sheet by calling onBack and then navigating there with the
 * group name captured at construction as its argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class OpenDeleteGroupConfirmationAction(private val navController: NavHostController, private val groupName: String) : Function0<Unit> {
    override fun invoke() {
        onBack(navController)
        navController.navigate(AppScreen.BottomSheet.chatDeleteGroupConfirmationSheet, groupName)
    }
}
