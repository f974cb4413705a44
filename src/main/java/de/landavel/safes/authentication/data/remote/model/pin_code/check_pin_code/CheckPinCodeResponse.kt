/*
 * Response that Gson fills with a single message string from the JSON key message.
 */
package de.landavel.safes.authentication.data.remote.model.pin_code.check_pin_code

data class CheckPinCodeResponse(
    val message: String
)
