/*
 * Shows the notification filter bottom sheet through the app-level controller it is given, not the
 * main content controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class OpenNotificationFilter(
    private val appNavController: NavController,
) : () -> Unit {
    override fun invoke() {
        appNavController.navigate(screen = AppScreen.BottomSheet.notificationFilter)
    }
}
