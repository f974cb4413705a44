/*
 * Function value that asks the view model to initialise the end time when invoked.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

class InitEndTimeAction(
    private val viewModel: AddSmartScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.initEndTime()
    }
}
