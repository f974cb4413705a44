/*
 * Turns navigateUp into a function value that screens accept as onBack.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

class OnBackCallback(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
