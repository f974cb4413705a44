/*
 * Generic back action that runs the shared mainContentOnBack handling on the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class MainBackNavigation(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() = mainContentOnBack(mainNavController)
}
