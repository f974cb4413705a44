/*
 * Passes each edited screen-time name straight to the view model through a (String) callback.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

class ScreenTimeNameChangedFunction(private val viewModel: AddSmartScreenViewModel) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.screenTimeNameChanged(name)
    }
}
