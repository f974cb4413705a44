/*
 * Converts password-related domain parameters into network request bodies, and their responses
 * into domain results, for setting, resetting and checking a password and for one-time code login
 * by email or mobile. Each function only copies fields, with no validation or transformation of
 * values. The check and one-time request builders take the agentId as an extra argument from the
 * caller, because the params do not carry it. Login-style responses yield a token, userId and
 * deviceId. The mobile variants also carry a PIN-code flag that the email variants lack. No state
 * is shared between the functions.
 */
package de.landavel.safes.authentication.data.repository.mapper

import de.landavel.safes.authentication.data.remote.model.Check_password.email.EmailCheckPasswordRequest
import de.landavel.safes.authentication.data.remote.model.Check_password.email.EmailCheckPasswordResponse
import de.landavel.safes.authentication.data.remote.model.Check_password.mobile.MobileCheckPasswordRequest
import de.landavel.safes.authentication.data.remote.model.Check_password.mobile.MobileCheckPasswordResponse
import de.landavel.safes.authentication.data.remote.model.one_time_check_password.email.EmailOneTimeCheckPasswordRequest
import de.landavel.safes.authentication.data.remote.model.one_time_check_password.email.EmailOneTimeCheckPasswordResponse
import de.landavel.safes.authentication.data.remote.model.one_time_check_password.mobile.MobileOneTimeCheckPasswordRequest
import de.landavel.safes.authentication.data.remote.model.one_time_check_password.mobile.MobileOneTimeCheckPasswordResponse
import de.landavel.safes.authentication.data.remote.model.reset_password.new_password.ResetPasswordRequest
import de.landavel.safes.authentication.data.remote.model.reset_password.new_password.ResetPasswordResponse
import de.landavel.safes.authentication.data.remote.model.set_password.SetPasswordRequest
import de.landavel.safes.authentication.data.remote.model.set_password.SetPasswordResponse
import de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPassword
import de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPasswordParam
import de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPassword
import de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPasswordParam
import de.landavel.safes.authentication.domain.model.one_time_check_password.email.EmailOneTimeCheckPassword
import de.landavel.safes.authentication.domain.model.one_time_check_password.email.EmailOneTimeCheckPasswordParam
import de.landavel.safes.authentication.domain.model.one_time_check_password.mobile.MobileOneTimeCheckPassword
import de.landavel.safes.authentication.domain.model.one_time_check_password.mobile.MobileOneTimeCheckPasswordParam
import de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPassword
import de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPasswordParam
import de.landavel.safes.authentication.domain.model.set_password.SetPassword
import de.landavel.safes.authentication.domain.model.set_password.SetPasswordParam

/**
 * Only the password is sent, copied exactly as given, with no trimming or hashing in this mapper.
 */
fun SetPasswordParam.toSetPasswordRequest() = SetPasswordRequest(
  password = password,
)

/**
 * The result keeps just the server message.
 */
fun SetPasswordResponse.toSetPassword() = SetPassword(
  message = message,
)

/**
 * Only the new password goes into this body; the old password is not part of it.
 */
fun ResetPasswordParam.toResetPasswordRequest() = ResetPasswordRequest(
  newPassword = newPassword,
)

/**
 * As with setting a password, only the message survives the mapping.
 */
fun ResetPasswordResponse.toResetPassword() = ResetPassword(
  message = message,
)

/**
 * agentId comes from the caller, as in the other login-style request builders.
 */
fun EmailCheckPasswordParam.toEmailCheckPasswordRequest(agentId: String) =
  EmailCheckPasswordRequest(
    email = email,
    password = password,
    agentId = agentId,
  )

/**
 * Unlike the mobile result, this one maps no hasPinCode flag.
 */
fun EmailCheckPasswordResponse.toEmailCheckPassword() = EmailCheckPassword(
  message = message,
  token = token,
  userId = userId,
  deviceId = deviceId,
)

fun MobileCheckPasswordParam.toMobileCheckPasswordRequest(agentId: String) =
  MobileCheckPasswordRequest(
    mobileNumber = mobileNumber,
    callingCode = callingCode,
    password = password,
    agentId = agentId,
  )

/**
 * hasPinCode is copied straight through, so the domain model sees exactly the server's flag.
 */
fun MobileCheckPasswordResponse.toMobileCheckPassword() = MobileCheckPassword(
  message = message,
  token = token,
  userId = userId,
  deviceId = deviceId,
  hasPinCode = hasPinCode,
)

/**
 * The one-time code takes the place of the password, while the mobile number and calling code
 * identify the account.
 */
fun MobileOneTimeCheckPasswordParam.toMobileOneTimeCheckPasswordRequest(agentId: String) =
  MobileOneTimeCheckPasswordRequest(
    mobileNumber = mobileNumber,
    callingCode = callingCode,
    code = code,
    agentId = agentId,
  )

/**
 * The response spells the flag hasPincode, the domain model hasPinCode.
 */
fun MobileOneTimeCheckPasswordResponse.toMobileOneTimeCheckPassword() =
  MobileOneTimeCheckPassword(
    message = message,
    token = token,
    userId = userId,
    deviceId = deviceId,
    hasPinCode = hasPincode,
  )

/**
 * Email one-time login sends the email and the code together with the caller's agentId.
 */
fun EmailOneTimeCheckPasswordParam.toEmailOneTimeCheckPasswordRequest(agentId: String) =
  EmailOneTimeCheckPasswordRequest(
    email = email,
    code = code,
    agentId = agentId,
  )

/**
 * Like the email check-password result, this maps no PIN-code flag, only message, token, userId
 * and deviceId.
 */
fun EmailOneTimeCheckPasswordResponse.toEmailOneTimeCheckPassword() =
  EmailOneTimeCheckPassword(
    message = message,
    token = token,
    userId = userId,
    deviceId = deviceId,
  )
