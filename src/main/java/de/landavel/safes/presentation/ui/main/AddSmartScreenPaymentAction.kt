/*
 * Function object that hands its stored context to navigateToPayment when invoked.
 */
package de.landavel.safes.presentation.ui.main

import android.content.Context

internal class AddSmartScreenPaymentAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        navigateToPayment(context)
    }
}
