/*
 * Opens the delete-exception confirmation bottom sheet on the app-level controller, not the main
 * controller used for full screens.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class MainOpenAmtDeleteExceptionConfirm(
    private val appNavController: NavController,
) : () -> Unit {
    override fun invoke() = appNavController.navigate(
        screen = AppScreen.BottomSheet.amtDeleteExceptionConfirm,
    )
}
