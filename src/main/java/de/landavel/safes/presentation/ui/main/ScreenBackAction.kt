/*
 * Generic back callback: invoking it calls mainContentOnBack on the held main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

class ScreenBackAction(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() = mainContentOnBack(mainNavController)
}
