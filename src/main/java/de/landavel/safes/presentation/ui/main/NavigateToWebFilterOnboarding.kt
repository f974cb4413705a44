/*
 * Callback that opens the web-filter onboarding bottom sheet through the app-level controller
 * rather than the main one.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class NavigateToWebFilterOnboarding(
    private val appNavController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The target is an AppScreen.BottomSheet entry, unlike the Screen entries.
        appNavController.navigate(screen = AppScreen.BottomSheet.webFilterOnboarding)
    }
}
