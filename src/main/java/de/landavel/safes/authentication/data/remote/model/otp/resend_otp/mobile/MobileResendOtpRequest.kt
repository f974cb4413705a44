/*
 * Holds a mobile number and calling code for a resend request, written by Gson under the keys
 * mobile_number and dial_code.
 */
package de.landavel.safes.authentication.data.remote.model.otp.resend_otp.mobile

import com.google.gson.annotations.SerializedName

data class MobileResendOtpRequest (
    @SerializedName("mobile_number")
    val mobileNumber: String,

    @SerializedName("dial_code")
    val callingCode: String
)
