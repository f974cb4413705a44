/*
 * Returns a lambda that calls navigateToPayment with the captured context.
 */
package de.landavel.safes.presentation.ui.main

import android.content.Context

internal fun MainNavigateToPaymentAction(
    context: Context
) = { navigateToPayment(context) }
