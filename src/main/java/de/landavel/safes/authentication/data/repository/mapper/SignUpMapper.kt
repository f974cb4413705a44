/*
 * Maps sign-up data for the mobile and email flows. Params become request bodies, and responses
 * become domain results holding message and ttl.
 */
package de.landavel.safes.authentication.data.repository.mapper

import de.landavel.safes.authentication.data.remote.model.sign_up.email.EmailSignupRequest
import de.landavel.safes.authentication.data.remote.model.sign_up.email.EmailSignupResponse
import de.landavel.safes.authentication.data.remote.model.sign_up.mobile.MobileSignupRequest
import de.landavel.safes.authentication.data.remote.model.sign_up.mobile.MobileSignupResponse
import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignup
import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignupParam
import de.landavel.safes.authentication.domain.model.sign_up.mobile.MobileSignup
import de.landavel.safes.authentication.domain.model.sign_up.mobile.MobileSignupParam

/**
 * Builds the domain result from message and ttl only.
 */
fun MobileSignupResponse.toMobileSignUp(): MobileSignup {
    return MobileSignup(
        message = message,
        ttl = ttl
    )
}

/**
 * Unlike mobile sign-in, the calling code is forwarded without adding a leading plus.
 */
fun MobileSignupParam.toSignupWithMobileRequest(): MobileSignupRequest {
    return MobileSignupRequest(
        mobileNumber = mobileNumber,
        callingCode = callingCode,
        email = email
    )
}

fun EmailSignupResponse.toEmailSignup(): EmailSignup =
    EmailSignup(
        message = message,
        ttl = ttl
    )

/**
 * Email signup sends the same contact fields as mobile signup, plus country.
 */
fun EmailSignupParam.toEmailSignupRequest(): EmailSignupRequest {
    return EmailSignupRequest(
        mobileNumber = mobileNumber,
        callingCode = callingCode,
        email = email,
        country = country
    )
}
