/*
 * Composable destination that renders the add-parent screen for a back stack entry. The family id
 * comes from the entry's arguments, back navigation goes through the main controller, and payment
 * uses the injected callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent.AddNewParentScreen

class AddParentDestination(
    private val navigateToPayment: () -> Unit,
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        AddNewParentScreen(
            familyId = it.arguments?.getString(Arg.familyId.key) ?: Arg.familyId.defaultValue,
            onBack = AddParentBack(mainNavController),
            navigateToPayment = navigateToPayment,
        )
    }
}
