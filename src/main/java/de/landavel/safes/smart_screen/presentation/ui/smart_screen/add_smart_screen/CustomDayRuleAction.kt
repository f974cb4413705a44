/*
 * Handles picking the custom-day rule type by checking the user's access first.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import de.landavel.safes.access.domain.model.SmartScreenAccess
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.RuleType

class CustomDayRuleAction(
    private val access: SmartScreenAccess, private val viewModel: AddSmartScreenViewModel, private val navigateToPayment: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With canSetCustomDay, the rule type changes in the view model; without it, the user is
        // sent to payment and the type stays unchanged.
        if (access.canSetCustomDay) {
            viewModel.setRuleTypeChanged(type = RuleType.CustomDay)
        } else {
            navigateToPayment.invoke()
        }
    }
}
