/*
 * Opens the notification settings screen on the main navigation controller, as a no-argument
 * callback that any click handler can take.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class OpenNotificationSettings(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() {
        mainNavController.navigate(screen = AppScreen.Screen.notificationSetting)
    }
}
