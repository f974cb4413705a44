/*
 * Models the parent profile JSON, with @SerializedName mapping keys such as "_id", "full_name" and
 * "has_pin_code" onto Kotlin property names.
 */
package de.landavel.safes.parent.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties tolerate absent keys; subscription and account nest their own response
 * types, and isExistInSchool is a nullable Boolean, so a missing key gives null rather than false.
 */
data class ParentResponse(
    @SerializedName("_id")
    val parentId: String,
    val email: String?,
    val mobile: String?,
    val activation: Boolean,
    val country: String?,
    val currency: String?,
    @SerializedName("full_name")
    val fullName: String?,
    val lang: String,
    @SerializedName("has_pin_code")
    val hasPinCode: Boolean,
    @SerializedName("subscribed_to")
    val subscription: SubscriptionResponse?,
    @SerializedName("account")
    val account: AccountResponse?,
    val avatar: String?,
    @SerializedName("is_exist_in_school")
    val isExistInSchool: Boolean?
)
