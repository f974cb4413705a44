package de.landavel.safes.parent.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * state and type stay raw strings; the subscription_type key maps to type.
 */
data class SubscriptionResponse(val state: String, @SerializedName("subscription_type") val type: String)
