/*
 * Function object that sends the update_smart_screens event through the universal event handler on
 * each call.
 */
package de.landavel.safes.presentation.ui.main

import de.landavel.safes.base.presentation.handler.UniversalEventHandler

internal class AddSmartScreenUpdateEvent(
    private val universalEventHandler: UniversalEventHandler
) : () -> Unit {

    override fun invoke() {
        universalEventHandler.sendEvent("update_smart_screens")
    }
}
