/*
 * Wraps onBack for the main navigation controller as a reusable no-argument callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class OnBackClick(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onBack(mainNavController)
    }
}
