/*
 * Wraps the view model's custom-day start-time update as a (Day, String) callback, forwarding each
 * day and time unchanged.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import de.landavel.safes.smart_screen.domain.model.smart_screen.Day

class CustomDayStartTimeChangedFunction(private val viewModel: AddSmartScreenViewModel) :
    (Day, String) -> Unit {
    override fun invoke(day: Day, time: String) {
        viewModel.customDayStartTimeChanged(day, time)
    }
}
