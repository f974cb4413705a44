/*
 * Holds a mobile sign-up request body, with the number and calling code sent under snake_case keys
 * and an optional email.
 */
package de.landavel.safes.authentication.data.remote.model.sign_up.mobile

import com.google.gson.annotations.SerializedName

data class MobileSignupRequest(
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("dial_code")
    val callingCode: String,
    val email: String?
)
