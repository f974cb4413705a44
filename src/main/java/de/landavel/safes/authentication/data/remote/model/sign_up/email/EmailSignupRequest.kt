/*
 * Email sign-up payload; the mobile fields may be null, and Gson writes them as mobile_number and
 * dial_code.
 */
package de.landavel.safes.authentication.data.remote.model.sign_up.email

import com.google.gson.annotations.SerializedName

data class EmailSignupRequest(
    @SerializedName("mobile_number")
    val mobileNumber: String?,
    @SerializedName("dial_code")
    val callingCode: String?,
    val email: String,
    val country: String,
)
