/*
 * Bundles the authentication use cases into one injectable object, so a caller can take a single
 * dependency instead of many. The injector builds it through the constructor, and each use case is
 * then read from a public property and invoked directly. The use cases cover email and mobile
 * variants of sign-up, sign-in, password checks, one-time codes, password and PIN reset, plus
 * Google sign-in, countries and the role-choice visit state. The class holds no logic and no
 * mutable state of its own, and it does not impose any order of calls. Any sequence, such as
 * generating a reset code before validating it, is left to whoever uses these properties.
 */
package de.landavel.safes.authentication.domain.usecase.interactor

import de.landavel.safes.authentication.domain.usecase.CheckPinCode
import de.landavel.safes.authentication.domain.usecase.ChooseRoleVisitState
import de.landavel.safes.authentication.domain.usecase.EmailCheckPassword
import de.landavel.safes.authentication.domain.usecase.EmailOneTimeCheckPassword
import de.landavel.safes.authentication.domain.usecase.EmailOneTimePasswordGenerateOtp
import de.landavel.safes.authentication.domain.usecase.EmailResendCode
import de.landavel.safes.authentication.domain.usecase.EmailResetPasswordGenerateOtp
import de.landavel.safes.authentication.domain.usecase.EmailResetPasswordValidateOtp
import de.landavel.safes.authentication.domain.usecase.EmailResetPinCodeGenerateOtp
import de.landavel.safes.authentication.domain.usecase.EmailSignIn
import de.landavel.safes.authentication.domain.usecase.EmailSignUp
import de.landavel.safes.authentication.domain.usecase.GoogleSignIn
import de.landavel.safes.authentication.domain.usecase.MobileCheckPassword
import de.landavel.safes.authentication.domain.usecase.MobileOneTimeCheckPassword
import de.landavel.safes.authentication.domain.usecase.MobileOneTimePasswordGenerateOtp
import de.landavel.safes.authentication.domain.usecase.MobileResendCode
import de.landavel.safes.authentication.domain.usecase.MobileResetPasswordGenerateOtp
import de.landavel.safes.authentication.domain.usecase.MobileResetPasswordValidateOtp
import de.landavel.safes.authentication.domain.usecase.MobileResetPinCodeGenerateOtp
import de.landavel.safes.authentication.domain.usecase.MobileSignIn
import de.landavel.safes.authentication.domain.usecase.ResetPassword
import de.landavel.safes.authentication.domain.usecase.ResetPinCode
import de.landavel.safes.authentication.domain.usecase.ResetPinCodeValidateOtp
import de.landavel.safes.authentication.domain.usecase.SetChooseRoleVisitState
import de.landavel.safes.authentication.domain.usecase.SetPassword
import de.landavel.safes.authentication.domain.usecase.SetPinCode
import de.landavel.safes.authentication.domain.usecase.SignUpEmailValidateCode
import de.landavel.safes.authentication.domain.usecase.countries

import javax.inject.Inject

class AuthInteractor @Inject constructor(
    val emailSignup: EmailSignUp,
    val signUpEmailValidateCode: SignUpEmailValidateCode,
    val mobileResendCode: MobileResendCode,
    val emailResendCode: EmailResendCode,
    val setPassword: SetPassword,
    val emailSignIn: EmailSignIn,
    val mobileSignIn: MobileSignIn,
    val emailOneTimeCheckPassword: EmailOneTimeCheckPassword,
    val mobileOneTimeCheckPassword: MobileOneTimeCheckPassword,
    val emailCheckPassword: EmailCheckPassword,
    val mobileCheckPassword: MobileCheckPassword,
    val emailOneTimePasswordGenerateOtp: EmailOneTimePasswordGenerateOtp,
    val mobileOneTimePasswordGenerateOtp: MobileOneTimePasswordGenerateOtp,
    val googleSignIn: GoogleSignIn,
    val emailResetPasswordGenerateOtp: EmailResetPasswordGenerateOtp,
    val mobileResetPasswordGenerateOtp: MobileResetPasswordGenerateOtp,
    val emailResetPasswordValidateOtp: EmailResetPasswordValidateOtp,
    val mobileResetPasswordValidateOtp: MobileResetPasswordValidateOtp,
    val resetPassword: ResetPassword,
    val checkPinCode: CheckPinCode,
    val setPinCode: SetPinCode,
    val mobileResetPinCodeGenerateOtp: MobileResetPinCodeGenerateOtp,
    val emailResetPinCodeGenerateOtp: EmailResetPinCodeGenerateOtp,
    val resetPinCodeValidateOtp: ResetPinCodeValidateOtp,
    val resetPinCode: ResetPinCode,
    val countries: countries,
    val setChooseRoleVisitState: SetChooseRoleVisitState,
    val chooseRoleVisitState: ChooseRoleVisitState
)
