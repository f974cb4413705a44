package de.landavel.safes.authentication.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey

import de.landavel.safes.authentication.domain.model.GoogleSignInParam
import de.landavel.safes.authentication.domain.model.SignIn
import de.landavel.safes.authentication.domain.model.SignInParam
import de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPassword
import de.landavel.safes.authentication.domain.model.check_password.email.EmailCheckPasswordParam
import de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPassword
import de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPasswordParam
import de.landavel.safes.authentication.domain.model.one_time_check_password.email.EmailOneTimeCheckPassword
import de.landavel.safes.authentication.domain.model.one_time_check_password.email.EmailOneTimeCheckPasswordParam
import de.landavel.safes.authentication.domain.model.one_time_check_password.mobile.MobileOneTimeCheckPassword
import de.landavel.safes.authentication.domain.model.one_time_check_password.mobile.MobileOneTimeCheckPasswordParam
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
import de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCode
import de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCodeParam
import de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCode
import de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCodeParam
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCode
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCodeParam
import de.landavel.safes.authentication.domain.model.pin_code.validate_otp.ValidatePinCodeOtp
import de.landavel.safes.authentication.domain.model.pin_code.validate_otp.ValidatePinCodeOtpParam
import de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPassword
import de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPasswordParam
import de.landavel.safes.authentication.domain.model.set_password.SetPassword
import de.landavel.safes.authentication.domain.model.set_password.SetPasswordParam
import de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignIn
import de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignInParam
import de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignIn
import de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignInParam
import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignup
import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignupParam
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.email.SignUpEmailValidateOtp
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.email.SignUpEmailValidateOtpParam
import de.landavel.safes.base.presentation.ui.component.model.CountryCode

import kotlinx.coroutines.flow.Flow

/**
 * Interface defining the contract for authentication-related operations.
 */
interface AuthRepository {

    /**
     * Validates the code sent during the email sign-up process.
     *
     * @param param Parameters required for email sign-up and code validation.
     * @param tzId Timezone identifier for the user.
     * @return [SignUpEmailValidateOtp] containing the response after sign-up and code validation.
     */
    suspend fun signUpEmailValidateCode(param : SignUpEmailValidateOtpParam, tzId : String) : SignUpEmailValidateOtp

    /**
     * Starts the sign-up process for a user with an email address.
     *
     * @param param [EmailSignupParam] containing the parameters required for email sign-up.
     * @return [EmailSignup] containing the response of the sign-up request.
     */
    suspend fun emailSignup(param : EmailSignupParam) : EmailSignup

    /**
     * Retrieves a list of country codes based on the provided name filter.
     *
     * @param nameFilter String used to filter country codes by name.
     * @return A flow of a list of [CountryCode] representing filtered country codes.
     */
    fun getCountries(nameFilter : String) : Flow<List<CountryCode>>

    /**
     * Signs in a user by sending the provided email and password credentials to the authentication server.
     *
     * @param param Email and password for the sign-in attempt.
     * @return [EmailSignIn] containing user information in case of a successful login.
     */
    suspend fun emailSignIn(param : EmailSignInParam) : EmailSignIn

    //Reset Password
    /**
     * Generates a one-time password (OTP) for resetting the password using the user's email.
     *
     * @param param [EmailGenerateOtpParam] containing the user's email.
     * @return [EmailGenerateOtp] with details related to OTP generation.
     */
    suspend fun emailResetPasswordGenerateOtp(param : EmailGenerateOtpParam) : EmailGenerateOtp

    /**
     * Validates the OTP entered by the user for resetting the password via email.
     *
     * @param param [EmailValidateOtpParam] containing the OTP and email.
     * @return [EmailValidateOtp] with the result of the OTP validation.
     */
    suspend fun emailResetPasswordValidateOtp(param : EmailValidateOtpParam) : EmailValidateOtp

    /**
     * Resets the password for a user using their email after successful OTP validation.
     *
     * @param param [ResetPasswordParam] containing the new password and validation token.
     * @return [ResetPassword] with the result of the password reset operation.
     */
    suspend fun resetPassword(param : ResetPasswordParam) : ResetPassword


    //Check Password
    /**
     * Checks if the user's entered password matches their account password using email.
     *
     * @param param [EmailCheckPasswordParam] containing the user's email and entered password.
     * @return [EmailCheckPassword] with the result of the password check.
     */
    suspend fun emailCheckPassword(param: EmailCheckPasswordParam) : EmailCheckPassword

    /**
     * Checks if the user's entered password matches their account password using the mobile number.
     *
     * @param param [MobileCheckPasswordParam] containing the user's mobile number and entered password.
     * @return [MobileCheckPassword] with the result of the password check.
     */
    suspend fun mobileCheckPassword(param: MobileCheckPasswordParam) : MobileCheckPassword



    //PinCode
    /**
     * Sets the user's PIN code for additional security.
     *
     * @param param [SetPinCodeParam] containing the PIN code and related parameters.
     * @return [SetPinCode] with the result of the PIN code setting operation.
     */
    suspend fun setPinCode(param: SetPinCodeParam) : SetPinCode

    /**
     * Resets the user's PIN code.
     *
     * @param param [ResetPinCodeParam] containing parameters for resetting the PIN code.
     * @return [ResetPinCode] with the result of the PIN code reset operation.
     */
    suspend fun resetPinCode(param: ResetPinCodeParam) : ResetPinCode

    /**
     * Checks if the user's entered PIN code matches the stored PIN code.
     *
     * @param param [CheckPinCodeParam] containing the user's PIN code.
     * @return [CheckPinCode] with the result of the PIN code verification.
     */
    suspend fun checkPinCode(param: CheckPinCodeParam) : CheckPinCode


    //Get the mobile sign in
    /**
     * Initiates a sign-in process for mobile users by sending an OTP to their phone number.
     *
     * @param param [MobileSignInParam] containing the user's mobile number and sign-in parameters.
     * @return [MobileSignIn] with the result of the sign-in process.
     */
    suspend fun mobileSignIn(param : MobileSignInParam) : MobileSignIn

    /**
     * Validates the OTP sent during the mobile sign-in process.
     *
     * @param param [MobileValidateOtpParam] containing the OTP and phone number for validation.
     * @return [MobileValidateOtp] with the result of the OTP validation.
     */
    suspend fun mobileValidateCode(param: MobileValidateOtpParam) : MobileValidateOtp

    /**
     * Resends the OTP for mobile users during the sign-in process.
     *
     * @param param [MobileResendOtpParam] containing the phone number for OTP resend.
     * @return [MobileResendOtp] with the result of the OTP resend operation.
     */
    suspend fun mobileResendCode(param: MobileResendOtpParam) : MobileResendOtp




    //One Time Password Flow for mobile and Email
    /**
     * Generates a one-time password (OTP) for mobile-based sign-in.
     *
     * @param param [MobileGenerateOtpParam] containing the mobile number and related parameters for OTP generation.
     * @return [MobileGenerateOtp] with the result of the OTP generation.
     */
    suspend fun mobileOneTimePasswordGenerateOtp(param : MobileGenerateOtpParam) : MobileGenerateOtp

    /**
     * Validates the user's password using a one-time password (OTP) sent to their mobile device.
     *
     * @param param [MobileOneTimeCheckPasswordParam] containing the OTP and phone number for password validation.
     * @return [MobileOneTimeCheckPassword] with the result of the OTP-based password verification.
     */
    suspend fun mobileOneTimeCheckPassword(param : MobileOneTimeCheckPasswordParam) : MobileOneTimeCheckPassword

    /**
     * Generates a one-time password (OTP) for email-based sign-in.
     *
     * @param param [EmailGenerateOtpParam] containing the email and parameters for OTP generation.
     * @return [EmailGenerateOtp] with the result of the OTP generation.
     */
    suspend fun emailOneTimePasswordGenerateOtp(param : EmailGenerateOtpParam) : EmailGenerateOtp

    /**
     * Validates the user's password using a one-time password (OTP) sent to their email.
     *
     * @param param [EmailOneTimeCheckPasswordParam] containing the OTP and email for password validation.
     * @return [EmailOneTimeCheckPassword] with the result of the OTP-based password verification.
     */
    suspend fun emailOneTimeCheckPassword(param : EmailOneTimeCheckPasswordParam) : EmailOneTimeCheckPassword

    /**
     * Resends the OTP via email during the one-time password process.
     *
     * @param param [EmailResendOtpParam] containing the email address for OTP resend.
     * @return [EmailResendOtp] with the result of the OTP resend operation.
     */
    suspend fun emailResendCode(param : EmailResendOtpParam) : EmailResendOtp

    /**
     * Validates the PIN code OTP for a user.
     *
     * @param param [ValidatePinCodeOtpParam] containing the OTP and phone number for validation.
     * @return [ValidatePinCodeOtp] with the result of the PIN code OTP validation.
     */
    suspend fun validatePinCodeOtp(param: ValidatePinCodeOtpParam) : ValidatePinCodeOtp

    /**
     * Generates a one-time password (OTP) for resetting the PIN code via mobile.
     *
     * @return [MobileGenerateOtp] with the result of the OTP generation for PIN code reset.
     */
    suspend fun mobileResetPinCodeGenerateOtp() : MobileGenerateOtp

    /**
     * Generates a one-time password (OTP) for resetting the password via mobile.
     *
     * @param param [MobileGenerateOtpParam] containing the mobile number for OTP generation.
     * @return [MobileGenerateOtp] with the result of the OTP generation for password reset.
     */
    suspend fun mobileResetPasswordGenerateOtp(param : MobileGenerateOtpParam) : MobileGenerateOtp

    /**
     * Validates the OTP entered by the user for resetting the password via mobile.
     *
     * @param param [MobileValidateOtpParam] containing the OTP and phone number for password reset validation.
     * @return [MobileValidateOtp] with the result of the OTP validation for password reset.
     */
    suspend fun mobileResetPasswordValidateOtp(param : MobileValidateOtpParam) : MobileValidateOtp

    /**
     * Generates a one-time password (OTP) for resetting the PIN code via email.
     *
     * @return [EmailGenerateOtp] with the result of the OTP generation for PIN code reset.
     */
    suspend fun emailResetPinCodeGenerateOtp() : EmailGenerateOtp


    /**
     * Suspends until sign-in completes and returns the resulting [SignIn]. It must be called from
     * a coroutine. The name states that sign-in data is stored as part of this call, so callers do
     * not persist the result themselves.
     */
    suspend fun signInAndStoreData(param: SignInParam) : SignIn
    /**
     * Returns the same [SignIn] type as the password-based sign-in below. Callers can then handle
     * a Google sign-in result and a credential sign-in result through one path. The input is a
     * [GoogleSignInParam] instead of a [SignInParam].
     */
    suspend fun signInWithGoogleAndStoreData(param: GoogleSignInParam) : SignIn
    /**
     * Suspends while the password described by [SetPasswordParam] is set, and returns the
     * [SetPassword] result of that request.
     */
    suspend fun setPassword(param : SetPasswordParam) : SetPassword
    // Marks the choose-role screen as visited
    suspend fun setChooseRoleVisitState()
    /**
     * Emits the visited flag for the choose-role screen as a stream, so collectors see later
     * updates without querying again. A key that was never written reads as false ("not yet
     * visited").
     */
    fun chooseRoleVisitState() : Flow<Boolean>


    /**
     * Keeping the key in the interface's companion gives the writer and the reader of the visit
     * flag one shared key instance. It can be reached as AuthRepository.ChooseRolePreferenceKey
     * without an implementation instance. A second key built elsewhere with a different name would
     * read and write a separate entry.
     */
    companion object {
        // The stored name "choose_role_visit_state" is what DataStore keys the value by on disk.
        // Renaming it orphans the flag that existing installs already saved, and they would read
        // it as absent again. The Kotlin property name can change freely; the string cannot.
        val ChooseRolePreferenceKey = booleanPreferencesKey("choose_role_visit_state")
    }
}
