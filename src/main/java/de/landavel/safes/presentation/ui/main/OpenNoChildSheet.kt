/*
 * Shows the no-child bottom sheet on the app-level controller with no argument. The features page
 * receives it as its navigateToNoChild callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class OpenNoChildSheet(
    private val appNavController: NavController
) : () -> Unit {
    override fun invoke() {
        appNavController.navigate(
            screen = AppScreen.BottomSheet.noChild,
        )
    }
}
