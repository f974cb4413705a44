/*
 * Composable destination that shows the parent sharing screen. It builds its back and add-parent
 * callbacks from the one main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.profile.presentation.ui.profile.parent_sharing.ParentSharingScreen

internal class ParentSharingEntry(
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // The back stack entry is not read here. New callback objects are created on each
        // recomposition, and both of them capture the same main controller.
        ParentSharingScreen(
            onBack = ParentSharingBack(mainNavController),
            navigateToAddParent = NavigateToAddParent(mainNavController),
        )
    }
}
