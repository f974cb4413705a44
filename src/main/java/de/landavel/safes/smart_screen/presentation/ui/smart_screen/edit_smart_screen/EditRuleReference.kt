/*
 * Wraps the view model's editRule call as a plain no-argument function value.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

class EditRuleReference(private val viewModel: EditSmartScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.editRule()
    }
}
