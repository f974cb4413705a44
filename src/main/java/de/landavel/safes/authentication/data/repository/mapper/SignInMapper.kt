/*
 * Translates sign-in data between domain and remote models for the Google, email and mobile flows.
 * Request mappers copy fields out of domain params. Response mappers build domain results and turn
 * the server's hasPassword flag into a PasswordValidateType.
 */
package de.landavel.safes.authentication.data.repository.mapper

import de.landavel.safes.authentication.data.remote.model.GoogleSignInRequest
import de.landavel.safes.authentication.data.remote.model.SignInResponse
import de.landavel.safes.authentication.data.remote.model.sign_in.email.EmailSignInRequest
import de.landavel.safes.authentication.data.remote.model.sign_in.email.EmailSignInResponse
import de.landavel.safes.authentication.data.remote.model.sign_in.mobile.MobileSignInRequest
import de.landavel.safes.authentication.data.remote.model.sign_in.mobile.MobileSignInResponse
import de.landavel.safes.authentication.domain.model.GoogleSignInParam
import de.landavel.safes.authentication.domain.model.SignIn
import de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignIn
import de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignInParam
import de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignIn
import de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignInParam
import de.landavel.safes.authentication.domain.usecase.PasswordValidateType

/**
 * Arguments are positional, so the response's userId lands in SignIn.parentId; reordering either
 * constructor would silently swap fields.
 */
fun SignInResponse.toSignIn() = SignIn(token, userId, deviceId, email, role)

/**
 * agentId comes from the caller, not the param. The param's authToken goes out as id_token.
 */
fun GoogleSignInParam.toGoogleSignInRequest(agentId: String): GoogleSignInRequest {
    return GoogleSignInRequest(
        agentId = agentId,
        authToken = authToken
    )
}

/**
 * A true hasPassword selects Password and a false one selects OnTimePassword; message and ttl pass
 * through.
 */
fun EmailSignInResponse.toEmailSignIn() = EmailSignIn(
    message = message,
    ttl = ttl,
    passwordValidateType = run {
        if (hasPassword) PasswordValidateType.Password
        else PasswordValidateType.OnTimePassword
    }
)

fun EmailSignInParam.toEmailSignInRequest() =
    EmailSignInRequest(email = email)

/**
 * Makes the same decision as the email mapping, applied to the mobile response.
 */
fun MobileSignInResponse.toMobileSignIn() = MobileSignIn(
    message = message,
    ttl = ttl,
    passwordValidateType = run {
        if (hasPassword) PasswordValidateType.Password
        else PasswordValidateType.OnTimePassword
    }
)

fun MobileSignInParam.toSignInWithMobileRequest(): MobileSignInRequest {
    // Adds a leading plus only when it is missing: "1" becomes "+1", "+1" stays as it is, and an
    // empty code becomes "+". No other characters are checked.
    val validCallingCode = if(callingCode.startsWith("+")) callingCode else "+$callingCode"

    return MobileSignInRequest(
        mobileNumber = mobileNumber,
        callingCode = validCallingCode
    )
}
