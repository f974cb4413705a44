/*
 * Mobile sign-in payload; Gson writes these fields under the JSON keys mobile_number and
 * dial_code.
 */
package de.landavel.safes.authentication.data.remote.model.sign_in.mobile

import com.google.gson.annotations.SerializedName

data class MobileSignInRequest(
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("dial_code")
    val callingCode: String,
)
