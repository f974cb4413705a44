/*
 * Block-toggle action for the call-log sheet. It first calls onBack with the nav controller, then
 * sends "amt_toggle_block_state" to the shared event handler.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.handler.UniversalEventHandler

internal class CallLogToggleBlock(
    private val universalEventHandler: UniversalEventHandler,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        onBack(navController)
        universalEventHandler.sendEvent("amt_toggle_block_state")
    }
}
