/*
 * Holds a mobile number and calling code, which Gson writes under the keys mobile_number and
 * dial_code, so renaming the properties leaves the JSON unchanged.
 */
package de.landavel.safes.authentication.data.remote.model.otp.generate_otp.mobile

import com.google.gson.annotations.SerializedName

data class MobileGenerateOtpRequest (
    @SerializedName("mobile_number")
    val mobileNumber: String,

    @SerializedName("dial_code")
    val callingCode: String
)
