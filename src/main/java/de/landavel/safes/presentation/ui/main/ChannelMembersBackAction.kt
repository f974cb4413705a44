/*
 * Wraps onBack as a no-argument callback bound to one nav controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal class ChannelMembersBackAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        onBack(navController)
    }
}
