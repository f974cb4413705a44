/*
 * No-argument back callback that passes its main navigation controller to onBack when invoked.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class NotificationBack(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onBack(mainNavController)
    }
}
