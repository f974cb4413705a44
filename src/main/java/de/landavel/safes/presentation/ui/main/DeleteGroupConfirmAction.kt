/*
 * Confirm callback for deleting a group: it sends the "chat_group_delete_confirm" event first,
 * then calls onBack with the nav controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.handler.UniversalEventHandler

internal class DeleteGroupConfirmAction(private val universalEventHandler: UniversalEventHandler, private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        universalEventHandler.sendEvent("chat_group_delete_confirm")
        onBack(navController)
    }
}
