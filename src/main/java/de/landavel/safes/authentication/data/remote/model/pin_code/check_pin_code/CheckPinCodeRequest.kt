/*
 * Gson body that sends the PIN under the JSON key pin_code.
 */
package de.landavel.safes.authentication.data.remote.model.pin_code.check_pin_code

import com.google.gson.annotations.SerializedName

data class CheckPinCodeRequest(
    @SerializedName("pin_code") val pinCode: String
)
