/*
 * Function object that sends the same update_smart_screens event as AddSmartScreenUpdateEvent
 * through the universal handler.
 */
package de.landavel.safes.presentation.ui.main

import de.landavel.safes.base.presentation.handler.UniversalEventHandler

internal class BottomSheetUpdateEvent(
    private val universalEventHandler: UniversalEventHandler
) : () -> Unit {

    override fun invoke() {
        universalEventHandler.sendEvent("update_smart_screens")
    }
}
