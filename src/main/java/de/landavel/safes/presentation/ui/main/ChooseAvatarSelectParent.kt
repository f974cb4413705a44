/*
 * Return-to-edit-profile action of the choose-avatar sheet. It calls onBack with the nav
 * controller, then sends "on_select_parent_avatar" through the shared event handler.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.handler.UniversalEventHandler

internal class ChooseAvatarSelectParent(
    private val universalEventHandler: UniversalEventHandler,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onBack(navController)
        universalEventHandler.sendEvent("on_select_parent_avatar")
    }
}
