/*
 * Flips select mode by setting the negation of the current flag, so true becomes false.
 */
package de.landavel.safes.smart_app.presentation.smart_app

class ToggleSelectModeHandler(
    private val viewModel: SmartAppViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setIsSelectMode(!viewModel.isSelectMode)
    }
}
