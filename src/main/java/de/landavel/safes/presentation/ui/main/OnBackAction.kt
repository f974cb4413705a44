/*
 * Function object that calls onBack with its stored navigation controller on each invocation.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class OnBackAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        onBack(navController)
    }
}
