/*
 * Exposes the view model's per-day usage-limit update as a (Day, Float) callback, forwarding each
 * day and limit unchanged.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import de.landavel.safes.smart_screen.domain.model.smart_screen.Day

class CustomDayUsageLimitChangedFunction(private val viewModel: AddSmartScreenViewModel) :
    (Day, Float) -> Unit {
    override fun invoke(day: Day, limit: Float) {
        viewModel.customDayUsageLimitChanged(day, limit)
    }
}
