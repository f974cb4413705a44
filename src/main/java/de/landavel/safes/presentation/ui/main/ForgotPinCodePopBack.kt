/*
 * Back callback for the forgot PIN code screen that pops one back stack entry.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class ForgotPinCodePopBack(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
