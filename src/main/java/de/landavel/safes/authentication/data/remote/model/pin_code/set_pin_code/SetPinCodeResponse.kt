/*
 * Response body with only a message string, matched to the JSON key message.
 */
package de.landavel.safes.authentication.data.remote.model.pin_code.set_pin_code

data class SetPinCodeResponse(
    val message: String
)
