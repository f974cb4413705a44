/*
 * A no-argument callback that sets the view model's rule type to Everyday on each call.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.RuleType

class EverydayRuleTypeAction(private val viewModel: AddSmartScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setRuleTypeChanged(RuleType.Everyday)
    }
}
