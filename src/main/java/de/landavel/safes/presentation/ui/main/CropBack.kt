/*
 * Wraps the shared onBack helper as a no-argument callback bound to one main navigation
 * controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class CropBack(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onBack(mainNavController)
    }
}
