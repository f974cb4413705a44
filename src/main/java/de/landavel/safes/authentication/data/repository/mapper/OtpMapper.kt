/*
 * Translates OTP domain parameters into network request bodies, and network responses back into
 * domain results, with one pure function per direction for each flow: generate, resend, validate,
 * sign-up validate and PIN-code validate, split by email or mobile where relevant. Request
 * builders copy fields by name. The validate and sign-up builders also take an agentId, and
 * sign-up by email a time-zone id, which the caller must supply because the param objects do not
 * hold them. Response mappers copy only the fields the domain model declares, so other response
 * fields are dropped here. No function holds state, so call order does not matter.
 */
package de.landavel.safes.authentication.data.repository.mapper

import de.landavel.safes.authentication.data.remote.model.otp.generate_otp.email.EmailGenerateOtpRequest
import de.landavel.safes.authentication.data.remote.model.otp.generate_otp.email.EmailGenerateOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.generate_otp.mobile.MobileGenerateOtpRequest
import de.landavel.safes.authentication.data.remote.model.otp.generate_otp.mobile.MobileGenerateOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.resend_otp.email.EmailResendOtpRequest
import de.landavel.safes.authentication.data.remote.model.otp.resend_otp.email.EmailResendOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.resend_otp.mobile.MobileResendOtpRequest
import de.landavel.safes.authentication.data.remote.model.otp.resend_otp.mobile.MobileResendOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.validate_otp.email.EmailValidateOtpRequest
import de.landavel.safes.authentication.data.remote.model.otp.validate_otp.email.EmailValidateOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.validate_otp.mobile.MobileValidateOtpRequest
import de.landavel.safes.authentication.data.remote.model.otp.validate_otp.mobile.MobileValidateOtpResponse
import de.landavel.safes.authentication.data.remote.model.pin_code.validate_otp.ValidatePinCodeOtpRequest
import de.landavel.safes.authentication.data.remote.model.pin_code.validate_otp.ValidatePinCodeOtpResponse
import de.landavel.safes.authentication.data.remote.model.sign_up_validate_code.email.SignUpEmailValidateOtpRequest
import de.landavel.safes.authentication.data.remote.model.sign_up_validate_code.email.SignUpEmailValidateOtpResponse
import de.landavel.safes.authentication.data.remote.model.sign_up_validate_code.mobile.SignUpMobileValidateOtpRequest
import de.landavel.safes.authentication.data.remote.model.sign_up_validate_code.mobile.SignUpMobileValidateOtpResponse
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtpParam
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtp
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtpParam
import de.landavel.safes.authentication.domain.model.otp.resend_otp.email.EmailResendOtp
import de.landavel.safes.authentication.domain.model.otp.resend_otp.email.EmailResendOtpParam
import de.landavel.safes.authentication.domain.model.otp.resend_otp.mobile.MobileResendOtp
import de.landavel.safes.authentication.domain.model.otp.resend_otp.mobile.MobileResendOtpParam
import de.landavel.safes.authentication.domain.model.otp.validate_otp.email.EmailValidateOtp
import de.landavel.safes.authentication.domain.model.otp.validate_otp.email.EmailValidateOtpParam
import de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile.MobileValidateOtp
import de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile.MobileValidateOtpParam
import de.landavel.safes.authentication.domain.model.pin_code.ValidateType
import de.landavel.safes.authentication.domain.model.pin_code.validate_otp.ValidatePinCodeOtp
import de.landavel.safes.authentication.domain.model.pin_code.validate_otp.ValidatePinCodeOtpParam
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.email.SignUpEmailValidateOtp
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.email.SignUpEmailValidateOtpParam
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.mobile.SignUpMobileValidateOtp
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.mobile.SignUpMobileValidateOtpParam

/**
 * Only the address is sent; the email resend request further down also sends a country.
 */
fun EmailGenerateOtpParam.toEmailGenerateOtpRequest() = EmailGenerateOtpRequest(
  email = email,
)

/**
 * ttl is copied unchanged, so its unit and meaning are exactly what the server returns.
 */
fun EmailGenerateOtpResponse.toEmailGenerateOtp() = EmailGenerateOtp(
  message = message,
  ttl = ttl,
)

/**
 * Number and calling code stay separate fields and are not joined into one string here.
 */
fun MobileGenerateOtpParam.toMobileGenerateOtpRequest() = MobileGenerateOtpRequest(
  mobileNumber = mobileNumber,
  callingCode = callingCode,
)

fun MobileGenerateOtpResponse.toMobileGenerateOtp() = MobileGenerateOtp(
  message = message,
  ttl = ttl,
)

/**
 * Unlike the email generate request, resend also forwards the country from the param.
 */
fun EmailResendOtpParam.toEmailResendCodeRequest() = EmailResendOtpRequest(
  email = email,
  country = country,
)

fun EmailResendOtpResponse.toEmailResendCode() = EmailResendOtp(
  message = message,
  ttl = ttl,
)

/**
 * Carries the same two fields as the mobile generate request.
 */
fun MobileResendOtpParam.toMobileResendCodeRequest() = MobileResendOtpRequest(
  mobileNumber = mobileNumber,
  callingCode = callingCode,
)

fun MobileResendOtpResponse.toMobileResendCode() = MobileResendOtp(
  message = message,
  ttl = ttl,
)

/**
 * agentId is not part of the param, so the repository has to pass it on every validate call.
 */
fun MobileValidateOtpParam.toMobileValidateCodeRequest(agentId: String) = MobileValidateOtpRequest(
  code = code,
  mobileNumber = mobileNumber,
  callingCode = callingCode,
  agentId = agentId,
)

/**
 * Validation results keep the token instead of a ttl, unlike the generate and resend results.
 */
fun MobileValidateOtpResponse.toMobileValidateCode() = MobileValidateOtp(
  message = message,
  token = token,
)

fun EmailValidateOtpParam.toEmailValidateCodeRequest(agentId: String) = EmailValidateOtpRequest(
  code = code,
  email = email,
  agentId = agentId,
)

fun EmailValidateOtpResponse.toEmailValidateCode() = EmailValidateOtp(
  message = message,
  token = token,
)

/**
 * optionalEmail is forwarded as is, so whatever absence value the param holds reaches the request
 * unchanged.
 */
fun SignUpMobileValidateOtpParam.toSignUpMobileValidateCodeRequest(agentId: String) =
  SignUpMobileValidateOtpRequest(
    code = code,
    mobileNumber = mobileNumber,
    callingCode = callingCode,
    agentId = agentId,
    optionalEmail = optionalEmail,
  )

/**
 * Sign-up results carry userId and deviceId on top of message and token.
 */
fun SignUpMobileValidateOtpResponse.toSignUpMobileValidateCode() = SignUpMobileValidateOtp(
  message = message,
  token = token,
  userId = userId,
  deviceId = deviceId,
)

/**
 * The tzId argument becomes the request's timeZoneId. The optional mobile number and calling code
 * are copied independently, with no check, so one can be set without the other.
 */
fun SignUpEmailValidateOtpParam.toSignUpEmailValidateCodeRequest(
  agentId: String,
  tzId: String,
) = SignUpEmailValidateOtpRequest(
  code = code,
  email = email,
  agentId = agentId,
  country = country,
  optionalMobileNumber = optionalMobileNumber,
  optionalCallingCode = optionalCallingCode,
  timeZoneId = tzId,
)

fun SignUpEmailValidateOtpResponse.toSignUpEmailValidateCode() = SignUpEmailValidateOtp(
  message = message,
  token = token,
  userId = userId,
  deviceId = deviceId,
)

/**
 * Turns ValidateType into the wire string; for example, ValidateType.Mobile is sent as "mobile"
 * and ValidateType.Email as "email".
 */
fun ValidatePinCodeOtpParam.toValidatePinCodeOtpRequest() = ValidatePinCodeOtpRequest(
  code = code,
  type = when (type) {
    // The when has no else branch, so adding a ValidateType value stops compilation until a string
    // is chosen for it here.
    ValidateType.Email -> "email"
    ValidateType.Mobile -> "mobile"
  }
)

/**
 * Keeps only the message and token from the PIN-code check.
 */
fun ValidatePinCodeOtpResponse.toValidatePinCodeOtp() = ValidatePinCodeOtp(
  message = message,
  token = token,
)
