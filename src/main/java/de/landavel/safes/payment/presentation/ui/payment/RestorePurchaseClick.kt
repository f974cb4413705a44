/*
 * Click handler that calls onRestorePurchaseClicked only when payment is supported. The flag is
 * fixed when the handler is built.
 */
package de.landavel.safes.payment.presentation.ui.payment

import kotlin.Unit

internal class RestorePurchaseClick(
    private val isPaymentSupported: Boolean,
    private val onRestorePurchaseClicked: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (isPaymentSupported) {
            onRestorePurchaseClicked()
        }
    }
}
