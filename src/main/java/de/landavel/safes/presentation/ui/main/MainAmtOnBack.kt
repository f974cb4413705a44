/*
 * Back action for the AMT screen that hands off to the shared mainContentOnBack handling.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class MainAmtOnBack(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() = mainContentOnBack(mainNavController)
}
