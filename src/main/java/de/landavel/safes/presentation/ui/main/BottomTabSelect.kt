package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen.Screen

/**
 * Bottom-bar tab select handler. Selecting the notifications tab also
 * invokes `onNotificationSelect`; navigation via [navigate] with the
 * single-top config is skipped when the tab's route is already current.
 */
internal class BottomTabSelect(
    private val onNotificationSelect: () -> Unit,
    private val currentDestination: NavDestination?,
    private val mainNavController: NavHostController,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Fires on every notifications tap, even when that tab is already current.
        if (index == 2) onNotificationSelect()
        // Indexes outside 0..3 fall back to features.
        val selectedScreen = when (index) {
            0 -> Screen.home
            1 -> Screen.features
            2 -> Screen.notifications
            3 -> Screen.profile
            else -> Screen.features
        }
        if (selectedScreen.name != currentDestination?.route) {
            mainNavController.navigate(screen = selectedScreen) {
                // Popping to the graph's start destination stops the back stack from growing as
                // tabs are switched.
                popUpTo(mainNavController.graph.findStartDestination().id)
                launchSingleTop = true
            }
        }
    }

}
