/*
 * Opens the notification add-email bottom sheet through the app-level controller, unlike the
 * Screen destinations here, which use the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToNotificationAddEmail(
    private val appNavController: NavController,
) : () -> Unit {
    override fun invoke() {
        appNavController.navigate(screen = AppScreen.BottomSheet.notificationAddEmail)
    }
}
