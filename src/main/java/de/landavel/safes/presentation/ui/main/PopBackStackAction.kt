/*
 * Pops the top back stack entry, dropping the Boolean result.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
