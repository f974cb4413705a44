/*
 * Composable destination for the profile screen. It reads the needSupport flag from its arguments
 * and builds the screen's navigation callbacks, each of which opens its screen on the main
 * controller. Payment and finish come from the caller as plain lambdas and are passed on
 * unchanged.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.ProfileScreen

internal class ProfileEntry(
    private val navigateToPayment: () -> Unit,
    private val finish: () -> Unit,
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // needSupport stays nullable and has no default, unlike the arguments in EditProfileEntry.
        // It is null only when the bundle is null, because getBoolean returns false for a missing
        // key.
        val needSupport = navBackStackEntry.arguments?.getBoolean(Arg.needSupport.key)

        // All five navigation callbacks share mainNavController, so every one of those screens
        // opens on the main navigation graph.
        ProfileScreen(
            navigateToEditProfile = NavigateToEditProfile(mainNavController),
            navigateToChildManagement = NavigateToChildManagement(mainNavController),
            navigateToSecurity = NavigateToSecurity(mainNavController),
            navigateToParentSharing = NavigateToParentSharing(mainNavController),
            navigateToNotificationSetting = NavigateToNotificationSetting(mainNavController),
            navigateToPayment = navigateToPayment,
            needSupport = needSupport,
            finish = finish,
        )
    }
}
