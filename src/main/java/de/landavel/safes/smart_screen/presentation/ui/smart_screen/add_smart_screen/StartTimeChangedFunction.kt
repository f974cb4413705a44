/*
 * Forwards each start-time string from a (String) callback to the view model unchanged.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

class StartTimeChangedFunction(private val viewModel: AddSmartScreenViewModel) : (String) -> Unit {
    override fun invoke(time: String) {
        viewModel.startTimeChanged(time)
    }
}
