/*
 * Request body that sends the PIN code under the JSON key pincode, not pinCode.
 */
package de.landavel.safes.authentication.data.remote.model.pin_code.set_pin_code

import com.google.gson.annotations.SerializedName

data class SetPinCodeRequest(
    @SerializedName("pincode")
    val pinCode: String
)
