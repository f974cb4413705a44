/*
 * Describes a payment plan parsed from JSON, including its title, active flag and a list of
 * FeatureResponse items.
 */
package de.landavel.safes.parent.data.remote.model

import com.google.gson.annotations.SerializedName

import de.landavel.safes.access.data.remote.model.FeatureResponse

/**
 * The device limit arrives as a String rather than a number, and allowedExtraGroups is nullable,
 * so a missing key yields null.
 */
data class PaymentPlanResponse(
    @SerializedName("display_name")
    val planTitle: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("allowed_device")
    val maxDevice: String,
    val features: List<FeatureResponse>,
    @SerializedName("allowed_extra_groups")
    val allowedExtraGroups: Int?,
    @SerializedName("policy_edition")
    val policyEdition: String
)
