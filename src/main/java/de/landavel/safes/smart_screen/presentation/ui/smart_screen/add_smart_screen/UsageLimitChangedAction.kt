/*
 * Forwards each changed usage limit, as a Float, to the view model's usageLimitChanged when
 * invoked.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

class UsageLimitChangedAction(
    private val viewModel: AddSmartScreenViewModel,
) : (Float) -> Unit {
    override fun invoke(limit: Float) {
        viewModel.usageLimitChanged(limit)
    }
}
