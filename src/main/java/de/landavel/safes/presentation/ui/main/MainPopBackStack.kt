/*
 * Back action that only pops the main controller's back stack, without the shared
 * mainContentOnBack handling.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class MainPopBackStack(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        mainNavController.popBackStack()
    }
}
