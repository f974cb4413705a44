/*
 * Checked-change handler with the same effect as a plan click, but only when the new value is
 * true. Unchecking leaves both the selection and the callback untouched.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.runtime.MutableState
import de.landavel.safes.payment.domain.model.Plan
import kotlin.Unit

internal class SelectPlanIfChecked(
    private val plan: Plan,
    private val onPlanSelect: (Plan) -> Unit,
    private val selectedProductId: MutableState<String>,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        if (checked) {
            selectedProductId.value = plan.productId
            onPlanSelect(plan)
        }
    }
}
