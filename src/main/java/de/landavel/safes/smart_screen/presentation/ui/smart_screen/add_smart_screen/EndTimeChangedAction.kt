/*
 * Forwards each changed end-time string to the view model's endTimeChanged as a one-argument
 * function value.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

class EndTimeChangedAction(
    private val viewModel: AddSmartScreenViewModel,
) : (String) -> Unit {
    override fun invoke(time: String) {
        viewModel.endTimeChanged(time)
    }
}
