/*
 * Click handler that finds the plan whose product id matches the shared selection and passes it to
 * onBuyClick. The loading and support flags are fixed when the handler is built, but the selected
 * id is read from the MutableState on each click, so a later selection is seen.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.runtime.MutableState
import de.landavel.safes.payment.domain.model.Plan
import kotlin.Unit

internal class BuyPlanClick(
    private val purchaseLoading: Boolean,
    private val isPaymentSupported: Boolean,
    private val onBuyClick: (Plan?) -> Unit,
    private val plans: List<Plan>,
    private val selectedProductId: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // A click does nothing while a purchase is loading, when payment is unsupported, or while
        // no plan is selected (the id is empty).
        if (purchaseLoading || !isPaymentSupported || selectedProductId.value.isEmpty()) return
        // Passes null when no plan matches the selected product id
        onBuyClick(plans.firstOrNull { it.productId == selectedProductId.value })
    }
}
