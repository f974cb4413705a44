/*
 * Exposes the view model's per-day switch update as a (Day, Boolean) callback, forwarding each day
 * and enabled flag unchanged.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import de.landavel.safes.smart_screen.domain.model.smart_screen.Day

class CustomDaySwitchChangedFunction(private val viewModel: AddSmartScreenViewModel) :
    (Day, Boolean) -> Unit {
    override fun invoke(day: Day, enabled: Boolean) {
        viewModel.customDaySwitchChanged(day, enabled)
    }
}
