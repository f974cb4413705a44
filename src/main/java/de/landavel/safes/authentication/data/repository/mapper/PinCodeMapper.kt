/*
 * Converts pin-code domain parameters into remote request bodies, and remote responses back into
 * domain results, for the set, check and reset operations. Each operation has one outbound and one
 * inbound mapper, and the responses contribute only their message.
 */
package de.landavel.safes.authentication.data.repository.mapper

import de.landavel.safes.authentication.data.remote.model.pin_code.check_pin_code.CheckPinCodeRequest
import de.landavel.safes.authentication.data.remote.model.pin_code.check_pin_code.CheckPinCodeResponse
import de.landavel.safes.authentication.data.remote.model.pin_code.reset_pin_code.ResetPinCodeRequest
import de.landavel.safes.authentication.data.remote.model.pin_code.reset_pin_code.ResetPinCodeResponse
import de.landavel.safes.authentication.data.remote.model.pin_code.set_pin_code.SetPinCodeRequest
import de.landavel.safes.authentication.data.remote.model.pin_code.set_pin_code.SetPinCodeResponse
import de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCode
import de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCodeParam
import de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCode
import de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCodeParam
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCode
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCodeParam

/**
 * Copies the PIN unchanged; no formatting or validation happens here.
 */
fun SetPinCodeParam.toSetPinCodeRequest(): SetPinCodeRequest {
    return SetPinCodeRequest(pinCode = pinCode)
}

/**
 * Only message is carried over, passed positionally as SetPinCode's first constructor argument.
 */
fun SetPinCodeResponse.toSetPinCode() =
    SetPinCode(message)

/**
 * Same shape as the set mapping: the PIN passes through as is.
 */
fun CheckPinCodeParam.toCheckPinCodeRequest(): CheckPinCodeRequest {
    return CheckPinCodeRequest(pinCode = pinCode)
}

fun CheckPinCodeResponse.toCheckPinCode() =
    CheckPinCode(message)

/**
 * Reset needs both the new PIN and the token, and each is forwarded unchanged by name.
 */
fun ResetPinCodeParam.toResetPinCodeRequest(): ResetPinCodeRequest {
    return ResetPinCodeRequest(
        newPinCode = newPinCode,
        token = token
    )
}

fun ResetPinCodeResponse.toResetPinCode() =
    ResetPinCode(message)
