/*
 * Builds the home destination by creating, on each composition, five navigation callbacks bound to
 * the main controller. It passes them to HomeScreen together with the five callbacks held from the
 * enclosing screen. The back stack entry argument is never read.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.home.presentation.ui.home.HomeScreen

/**
 * Holds the callbacks from the enclosing screen so the home destination can hand them on to
 * HomeScreen.
 */
internal class HomeContent(
    private val navigateToPayment: () -> Unit,
    private val finish: () -> Unit,
    private val navigateToFamilyChat: () -> Unit,
    private val navigateToSchoolChat: () -> Unit,
    private val navigateToSchoolFamilyChat: () -> Unit,
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Each of these callbacks only captures the controller and navigates when HomeScreen
        // invokes it, not during composition.
        val navigateToLiveLocation = NavigateToLiveLocation(mainNavController)
        val navigateToSafeSearchActivityReport =
            NavigateToSafeSearchActivityReport(mainNavController)
        val navigateToWebActivity = NavigateToWebActivity(mainNavController)
        val navigateToContentReport = NavigateToContentReport(mainNavController)
        val navigateToSmartScreen = NavigateToSmartScreen(mainNavController)
        // Copied into locals only so the call below lists every argument the same way, and the
        // values are the same references held by the class.
        val navigateToPayment = this.navigateToPayment
        val finish = this.finish
        val navigateToFamilyChat = this.navigateToFamilyChat
        val navigateToSchoolChat = this.navigateToSchoolChat
        val navigateToSchoolFamilyChat = this.navigateToSchoolFamilyChat
        // All ten arguments are positional, and several share the () -> Unit type. Swapping two of
        // them still compiles but wires the wrong action to a slot.
        HomeScreen(
            navigateToLiveLocation,
            navigateToSafeSearchActivityReport,
            navigateToWebActivity,
            navigateToContentReport,
            navigateToSmartScreen,
            navigateToPayment,
            finish,
            navigateToFamilyChat,
            navigateToSchoolChat,
            navigateToSchoolFamilyChat,
        )
    }
}
