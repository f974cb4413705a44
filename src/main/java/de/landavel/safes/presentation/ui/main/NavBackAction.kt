/*
 * Wraps mainContentOnBack on the main controller as a reusable no-argument function value.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class NavBackAction(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        mainContentOnBack(mainNavController)
    }
}
