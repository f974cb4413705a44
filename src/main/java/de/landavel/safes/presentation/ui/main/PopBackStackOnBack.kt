/*
 * Back callback for the verification screen that pops one entry off the NavHostController.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class PopBackStackOnBack(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
