/*
 * Response body with a single message string, read from the JSON key message.
 */
package de.landavel.safes.authentication.data.remote.model.pin_code.reset_pin_code

data class ResetPinCodeResponse(
    val message: String
)
