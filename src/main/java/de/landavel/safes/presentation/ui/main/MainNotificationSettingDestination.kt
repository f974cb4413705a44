package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.notification.presentation.ui.notification_setting.NotificationSettingScreen

/**
 * Hosts the notification settings page inside the main pager. Back goes through the main
 * controller, while the add-email sheet opens on the app-level one.
 */
class MainNotificationSettingDestination(
    private val navigateToPayment: () -> Unit,
    private val mainNavController: NavHostController,
    private val appNavController: NavController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {

        NotificationSettingScreen(
            onBack = NotificationBack(mainNavController),
            navigateToPayment = navigateToPayment,
            navigateToNotificationSheet = NavigateToNotificationAddEmail(appNavController),
        )
    }
}
