/*
 * Request body that sends the new PIN under the JSON key new_pin_code, while token keeps its
 * property name.
 */
package de.landavel.safes.authentication.data.remote.model.pin_code.reset_pin_code

import com.google.gson.annotations.SerializedName

data class ResetPinCodeRequest(
    @SerializedName("new_pin_code")
    val newPinCode: String,
    val token : String
)
