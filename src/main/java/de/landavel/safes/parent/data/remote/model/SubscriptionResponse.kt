/*
 * Parses subscription state and type plus trial and intro day counts, keeping the trial end date
 * as an unparsed String.
 */
package de.landavel.safes.parent.data.remote.model

import com.google.gson.annotations.SerializedName

data class SubscriptionResponse(
    val state: String,
    @SerializedName("subscription_type") val type: String,
    @SerializedName("trial_days_left") val trialDaysLeft: Int,
    @SerializedName("intro_days_left") val introDaysLeft: Int,
    @SerializedName("date_of_trial_days_left") val dateOfTrialDaysLeft: String
)
