/*
 * Hosts the notifications list in the main graph and maps each of its navigation callbacks to a
 * destination. Most callbacks are helper objects built with the controller they navigate on. The
 * content report and safe search helpers also receive access flags and the payment callback. Only
 * the web filter callback is written inline.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.notification.presentation.ui.notifications.NotificationsScreen
import de.landavel.safes.presentation.AppScreen

/**
 * finish and navigateToPayment are supplied by the caller and forwarded unchanged; this class only
 * wires them into the screen.
 */
internal class MainNotificationsContent(
    private val finish: () -> Unit,
    private val appNavController: NavController,
    private val mainNavController: NavHostController,
    private val featureAccess: FeatureAccess,
    private val navigateToPayment: () -> Unit,
    private val reportAccess: ActivityReportAccess,
) : @Composable (NavBackStackEntry) -> Unit {

    /**
     * The helper objects are created inside the composable without remember, so each recomposition
     * builds a fresh set of handlers.
     */
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // Only the filter sheet opens on appNavController; every other handler uses
        // mainNavController. The app monitoring and safe search handlers receive navigateToPayment
        // as their route to payment.
        NotificationsScreen(
            navigateToFilterSheet = OpenNotificationFilter(appNavController),
            navigateToNotificationConfig = OpenNotificationSettings(mainNavController),
            navigateToAppMonitoring = OpenContentReport(
                featureAccess = featureAccess,
                mainNavController = mainNavController,
                navigateToPayment = navigateToPayment,
            ),
            navigateToLocation = OpenLiveLocation(mainNavController),
            navigateToSafeSearch = OpenSafeSearchActivityReport(
                reportAccess = reportAccess,
                mainNavController = mainNavController,
                navigateToPayment = navigateToPayment,
            ),
            navigateToSmartApp = OpenSmartAppRule(mainNavController),
            navigateToSmartScreen = OpenSmartScreen(mainNavController),
            navigateToWebFilter = {
                // the web report is only reachable with access, otherwise offer the payment
                if (reportAccess.webReport) {
                    // Uses the project's navigate extension, which takes the destination as the
                    // screen argument.
                    mainNavController.navigate(screen = AppScreen.Screen.webActivity)
                } else {
                    navigateToPayment()
                }
            },
            finish = finish,
        )
    }
}
