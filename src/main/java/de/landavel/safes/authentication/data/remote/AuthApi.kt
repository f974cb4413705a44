/*
 * Holds the relative endpoint paths for parent sign-up, sign-in, one-time-password, password and
 * PIN reset and Google sign-in as compile-time string constants grouped by flow; none has a
 * leading slash or host.
 */
package de.landavel.safes.authentication.data.remote

object AuthApi {

    // SignUp
    const val SignUpWithEmail = "auth/parent/sign-up/email"
    const val SignUpWithMobile = "auth/parent/sign-up/mobile"
    const val ValidateCodeWithEmail = "auth/parent/email-validation"
    const val ValidateCodeWithMobile = "auth/parent/mobile-validation"
    /**
     * Unlike the auth/ paths around them, these and the PIN code paths below start at parent/.
     */
    const val SetPassword = "parent/set-password"
    const val SetPinCode = "parent/set-pincode"
    const val ResendCodeWithEmail = "auth/parent/sign-up/email/resend"
    const val ResendCodeWithMobile = "auth/parent/sign-up/mobile/resend"

    // SignIn
    const val SignInWithEmail = "auth/parent/sign-in-parent"
    /**
     * Same path as SignInWithEmail, so the two sign-in modes differ only in the body sent.
     */
    const val SignInWithMobile = "auth/parent/sign-in-parent"
    const val CheckPassword = "auth/parent/sign-in-parent/validation"
    const val OneTimePasswordGenerateOtp = "auth/parent/sign-in-parent/one-time"
    /**
     * Same string as CheckPassword; editing one leaves the other unchanged.
     */
    const val OneTimeCheckPassword = "auth/parent/sign-in-parent/validation"
    const val CheckPinCode = "parent/pin-code"

    // Reset Password
    const val ResetPasswordGenerateOtp = "auth/parent/reset-password"
    const val ResetPasswordValidateOtp = "auth/parent/reset-password/validation"
    const val ResetPassword = "auth/parent/reset-password/update-password"

    // Reset PinCode
    const val ResetPinCodeGenerateOtp = "parent/reset-pincode"
    const val ResetPinCodeValidateOtp = "parent/reset-pincode/validation"
    const val ResetPinCode = "parent/reset-pincode/update-pincode"

    const val GoogleSignIn = "auth/parent/google/android"

}
