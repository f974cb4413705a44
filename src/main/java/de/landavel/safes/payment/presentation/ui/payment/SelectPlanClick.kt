/*
 * Click handler that first writes the plan's product id into the shared selection state and then
 * passes the same plan to onPlanSelect.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.runtime.MutableState
import de.landavel.safes.payment.domain.model.Plan
import kotlin.Unit

internal class SelectPlanClick(
    private val plan: Plan,
    private val onPlanSelect: (Plan) -> Unit,
    private val selectedProductId: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        selectedProductId.value = plan.productId
        onPlanSelect(plan)
    }
}
