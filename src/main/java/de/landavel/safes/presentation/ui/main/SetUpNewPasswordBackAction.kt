/*
 * Function object that pops the top entry off its controller's back stack when invoked.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class SetUpNewPasswordBackAction(
    val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
