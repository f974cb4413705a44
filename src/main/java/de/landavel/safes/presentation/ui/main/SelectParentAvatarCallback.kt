/*
 * Navigates up first and only then sends the on_select_parent_avatar event through the shared
 * UniversalEventHandler, so the event goes out after this screen is closed.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.handler.UniversalEventHandler

class SelectParentAvatarCallback(
    private val universalEventHandler: UniversalEventHandler,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
        universalEventHandler.sendEvent("on_select_parent_avatar")
    }
}
