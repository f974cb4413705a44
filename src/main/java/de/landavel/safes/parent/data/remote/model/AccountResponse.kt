/*
 * Wraps the payment plan that Gson reads from the account's "payment_plan" JSON key.
 */
package de.landavel.safes.parent.data.remote.model

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName("payment_plan")
    val paymentPlan: PaymentPlanResponse,
)
