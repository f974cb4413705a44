/*
 * Back callback for the parent sharing screen that passes its main controller to onBack when
 * invoked.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class ParentSharingBack(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onBack(mainNavController)
    }
}
