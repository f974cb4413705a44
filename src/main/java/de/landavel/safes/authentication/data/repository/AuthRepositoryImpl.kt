/*
 * Implements the authentication repository on top of a Ktor HttpClient, a country DAO, a
 * credential repository and a Preferences DataStore. Each network method builds one HTTP request
 * from a domain param, decodes the reply into a response class and converts it to a domain model
 * through a mapper extension function. Some calls first fetch the device UUID from the credential
 * repository and send it as a header, and the email sign-up validation also sends a time zone id.
 * Countries are read from the local DAO as a Flow, and a single boolean preference records whether
 * the choose-role screen was visited. The class keeps no mutable state of its own between calls,
 * so the order of the sign-up, sign-in, OTP and reset steps is left to callers.
 */
package de.landavel.safes.authentication.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import de.landavel.safes.authentication.data.local.dao.CountryDao
import de.landavel.safes.authentication.data.local.model.CountryEntity
import de.landavel.safes.authentication.data.remote.model.Check_password.email.EmailCheckPasswordResponse
import de.landavel.safes.authentication.data.remote.model.Check_password.mobile.MobileCheckPasswordResponse
import de.landavel.safes.authentication.data.remote.model.SignInResponse
import de.landavel.safes.authentication.data.remote.model.one_time_check_password.email.EmailOneTimeCheckPasswordResponse
import de.landavel.safes.authentication.data.remote.model.one_time_check_password.mobile.MobileOneTimeCheckPasswordResponse
import de.landavel.safes.authentication.data.remote.model.otp.generate_otp.email.EmailGenerateOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.generate_otp.mobile.MobileGenerateOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.resend_otp.email.EmailResendOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.resend_otp.mobile.MobileResendOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.validate_otp.email.EmailValidateOtpResponse
import de.landavel.safes.authentication.data.remote.model.otp.validate_otp.mobile.MobileValidateOtpResponse
import de.landavel.safes.authentication.data.remote.model.pin_code.check_pin_code.CheckPinCodeResponse
import de.landavel.safes.authentication.data.remote.model.pin_code.reset_pin_code.ResetPinCodeResponse
import de.landavel.safes.authentication.data.remote.model.pin_code.set_pin_code.SetPinCodeResponse
import de.landavel.safes.authentication.data.remote.model.pin_code.validate_otp.ValidatePinCodeOtpResponse
import de.landavel.safes.authentication.data.remote.model.reset_password.new_password.ResetPasswordResponse
import de.landavel.safes.authentication.data.remote.model.set_password.SetPasswordResponse
import de.landavel.safes.authentication.data.remote.model.sign_in.email.EmailSignInResponse
import de.landavel.safes.authentication.data.remote.model.sign_in.mobile.MobileSignInResponse
import de.landavel.safes.authentication.data.remote.model.sign_up.email.EmailSignupResponse
import de.landavel.safes.authentication.data.remote.model.sign_up_validate_code.email.SignUpEmailValidateOtpResponse
import de.landavel.safes.authentication.data.repository.mapper.toCheckPinCode
import de.landavel.safes.authentication.data.repository.mapper.toCountryCode
import de.landavel.safes.authentication.data.repository.mapper.toEmailCheckPassword
import de.landavel.safes.authentication.data.repository.mapper.toEmailGenerateOtp
import de.landavel.safes.authentication.data.repository.mapper.toEmailOneTimeCheckPassword
import de.landavel.safes.authentication.data.repository.mapper.toEmailResendCode
import de.landavel.safes.authentication.data.repository.mapper.toEmailSignIn
import de.landavel.safes.authentication.data.repository.mapper.toEmailSignup
import de.landavel.safes.authentication.data.repository.mapper.toEmailValidateCode
import de.landavel.safes.authentication.data.repository.mapper.toMobileCheckPassword
import de.landavel.safes.authentication.data.repository.mapper.toMobileGenerateOtp
import de.landavel.safes.authentication.data.repository.mapper.toMobileOneTimeCheckPassword
import de.landavel.safes.authentication.data.repository.mapper.toMobileResendCode
import de.landavel.safes.authentication.data.repository.mapper.toMobileSignIn
import de.landavel.safes.authentication.data.repository.mapper.toMobileValidateCode
import de.landavel.safes.authentication.data.repository.mapper.toResetPassword
import de.landavel.safes.authentication.data.repository.mapper.toResetPinCode
import de.landavel.safes.authentication.data.repository.mapper.toSetPassword
import de.landavel.safes.authentication.data.repository.mapper.toSetPinCode
import de.landavel.safes.authentication.data.repository.mapper.toSignIn
import de.landavel.safes.authentication.data.repository.mapper.toSignUpEmailValidateCode
import de.landavel.safes.authentication.data.repository.mapper.toValidatePinCodeOtp
import de.landavel.safes.authentication.data.repository.mapper.toValidatePinCodeOtpRequest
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
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.credential.domain.repository.CredentialRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.appendPathSegments
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Every method appends only a relative path and passes plain objects to setBody and body. The base
 * URL and the serialization format therefore come from how the injected HttpClient is configured.
 * No method catches exceptions, so failures from sending, decoding or mapping reach the caller
 * unchanged.
 */
class AuthRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    private val countryDao: CountryDao,
    private val credentialRepository: CredentialRepository,
    private val dataStore: DataStore<Preferences>,
) : AuthRepository {
    /**
     * Posts the sign-up param without any device header, then decodes EmailSignupResponse and maps
     * it with toEmailSignup in the same expression.
     */
    override suspend fun emailSignup(
        param: EmailSignupParam,
    ): EmailSignup =
        client.post {
            // header, setBody and parameter are not members of URLBuilder, so inside this url
            // block they resolve to the enclosing request builder. They set the request's headers,
            // body and query, not the URL itself, and the same applies in every method below.
            url {
                // appendPathSegments splits this string at each slash and adds "auth", "parent",
                // "sign-up" and "email" as separate segments after the existing path.
                appendPathSegments("auth/parent/sign-up/email")
                // setBody is reified, so the param is serialized by its compile-time type. It is
                // sent as it is, without a request mapper.
                setBody(param)
            }
        }.body<EmailSignupResponse>().toEmailSignup()

    /**
     * Posts a mobile OTP param to the mobile validation path together with the device id. It maps
     * the reply with toMobileValidateCode, the same mapper that mobileResetPasswordValidateOtp
     * uses.
     */
    override suspend fun mobileValidateCode(
        param: MobileValidateOtpParam,
    ): MobileValidateOtp {
        // Fetched once per call, before the request block runs, and sent as the deviceUUID header.
        // Every method that sends this header repeats this step rather than caching the value in
        // the class.
        val deviceUUID = credentialRepository.getDeviceUUID()
        return client.post {
            url {
                appendPathSegments("auth/parent/mobile-validation")
                header("deviceUUID", deviceUUID)
                setBody(param)
            }
        }.body<MobileValidateOtpResponse>().toMobileValidateCode()
    }

    /**
     * The email counterpart of mobileValidateCode, but it posts to the email validation path. The
     * caller's tzId goes out as a second header next to deviceUUID.
     */
    override suspend fun signUpEmailValidateCode(
        param: SignUpEmailValidateOtpParam,
        tzId: String,
    ): SignUpEmailValidateOtp {
        val deviceUUID = credentialRepository.getDeviceUUID()
        return client.post {
            url {
                appendPathSegments("auth/parent/email-validation")
                header("deviceUUID", deviceUUID)
                header("tzId", tzId)
                setBody(param)
            }
        }.body<SignUpEmailValidateOtpResponse>().toSignUpEmailValidateCode()
    }

    /**
     * Neither resend method sends a device header. The email and mobile variants differ only in
     * the last path segments and in the types bound to the body and the response.
     */
    override suspend fun emailResendCode(
        param: EmailResendOtpParam,
    ): EmailResendOtp =
        client.post {
            url {
                appendPathSegments("auth/parent/sign-up/email/resend")
                setBody(param)
            }
        }.body<EmailResendOtpResponse>().toEmailResendCode()

    /**
     * Same shape as emailResendCode, posting to the mobile resend path and mapping with
     * toMobileResendCode.
     */
    override suspend fun mobileResendCode(
        param: MobileResendOtpParam,
    ): MobileResendOtp =
        client.post {
            url {
                appendPathSegments("auth/parent/sign-up/mobile/resend")
                setBody(param)
            }
        }.body<MobileResendOtpResponse>().toMobileResendCode()

    /**
     * This path has no auth prefix, unlike the sign-up and sign-in paths. No header is added here,
     * so the request carries only the serialized param.
     */
    override suspend fun setPassword(
        param: SetPasswordParam,
    ): SetPassword =
        client.post {
            url {
                appendPathSegments("parent/set-password")
                setBody(param)
            }
        }.body<SetPasswordResponse>().toSetPassword()

    /**
     * Posts to the same sign-in path as mobileSignIn and emailSignIn, and the three differ only in
     * their param and response types. This one decodes SignInResponse, maps it with toSignIn and
     * returns the result.
     */
    override suspend fun signInAndStoreData(
        param: SignInParam,
    ): SignIn =
        client.post {
            url {
                appendPathSegments("auth/parent/sign-in-parent")
                setBody(param)
            }
        }.body<SignInResponse>().toSignIn()

    /**
     * Sends the param to the Android Google path with the device id. It reuses SignInResponse and
     * toSignIn, so password sign-in and Google sign-in both return the same SignIn type.
     */
    override suspend fun signInWithGoogleAndStoreData(
        param: GoogleSignInParam,
    ): SignIn {
        val deviceUUID = credentialRepository.getDeviceUUID()
        return client.post {
            url {
                appendPathSegments("auth/parent/google/android")
                header("deviceUUID", deviceUUID)
                setBody(param)
            }
        }.body<SignInResponse>().toSignIn()
    }

    /**
     * Shares its path with signInAndStoreData and emailSignIn and adds no headers. Only the body
     * distinguishes the three requests on the wire.
     */
    override suspend fun mobileSignIn(
        param: MobileSignInParam,
    ): MobileSignIn =
        client.post {
            url {
                appendPathSegments("auth/parent/sign-in-parent")
                setBody(param)
            }
        }.body<MobileSignInResponse>().toMobileSignIn()

    /**
     * Identical to mobileSignIn except for EmailSignInParam, EmailSignInResponse and the
     * toEmailSignIn mapper.
     */
    override suspend fun emailSignIn(
        param: EmailSignInParam,
    ): EmailSignIn =
        client.post {
            url {
                appendPathSegments("auth/parent/sign-in-parent")
                setBody(param)
            }
        }.body<EmailSignInResponse>().toEmailSignIn()

    /**
     * One of four methods that post to the same validation path with deviceUUID: the email and
     * mobile variants of both the one-time check and the password check. Path and headers match,
     * so the serialized body is the only thing that sets the four requests apart.
     */
    override suspend fun emailOneTimeCheckPassword(
        param: EmailOneTimeCheckPasswordParam,
    ): EmailOneTimeCheckPassword {
        val deviceUUID = credentialRepository.getDeviceUUID()
        return client.post {
            url {
                appendPathSegments("auth/parent/sign-in-parent/validation")
                header("deviceUUID", deviceUUID)
                setBody(param)
            }
        }.body<EmailOneTimeCheckPasswordResponse>().toEmailOneTimeCheckPassword()
    }

    /**
     * The mobile one-time variant, which decodes MobileOneTimeCheckPasswordResponse and maps it
     * with toMobileOneTimeCheckPassword.
     */
    override suspend fun mobileOneTimeCheckPassword(
        param: MobileOneTimeCheckPasswordParam,
    ): MobileOneTimeCheckPassword {
        val deviceUUID = credentialRepository.getDeviceUUID()
        return client.post {
            url {
                appendPathSegments("auth/parent/sign-in-parent/validation")
                header("deviceUUID", deviceUUID)
                setBody(param)
            }
        }.body<MobileOneTimeCheckPasswordResponse>().toMobileOneTimeCheckPassword()
    }

    /**
     * The email password check, which sends the same path and header as emailOneTimeCheckPassword
     * but uses its own param and response types.
     */
    override suspend fun emailCheckPassword(
        param: EmailCheckPasswordParam,
    ): EmailCheckPassword {
        val deviceUUID = credentialRepository.getDeviceUUID()
        return client.post {
            url {
                appendPathSegments("auth/parent/sign-in-parent/validation")
                header("deviceUUID", deviceUUID)
                setBody(param)
            }
        }.body<EmailCheckPasswordResponse>().toEmailCheckPassword()
    }

    /**
     * The mobile password check, the last of the four calls to the validation path.
     */
    override suspend fun mobileCheckPassword(
        param: MobileCheckPasswordParam,
    ): MobileCheckPassword {
        val deviceUUID = credentialRepository.getDeviceUUID()
        return client.post {
            url {
                appendPathSegments("auth/parent/sign-in-parent/validation")
                header("deviceUUID", deviceUUID)
                setBody(param)
            }
        }.body<MobileCheckPasswordResponse>().toMobileCheckPassword()
    }

    /**
     * Requests a one-time code by email. mobileOneTimePasswordGenerateOtp posts to the same path,
     * and neither sends the deviceUUID header that the validation-path calls send.
     */
    override suspend fun emailOneTimePasswordGenerateOtp(
        param: EmailGenerateOtpParam,
    ): EmailGenerateOtp =
        client.post {
            url {
                appendPathSegments("auth/parent/sign-in-parent/one-time")
                setBody(param)
            }
        }.body<EmailGenerateOtpResponse>().toEmailGenerateOtp()

    /**
     * The mobile variant, mapped with toMobileGenerateOtp. The reset-PIN and reset-password mobile
     * code requests use the same mapper.
     */
    override suspend fun mobileOneTimePasswordGenerateOtp(
        param: MobileGenerateOtpParam,
    ): MobileGenerateOtp =
        client.post {
            url {
                appendPathSegments("auth/parent/sign-in-parent/one-time")
                setBody(param)
            }
        }.body<MobileGenerateOtpResponse>().toMobileGenerateOtp()

    /**
     * Posts the new-password param with no deviceUUID header, although both reset-password
     * validation calls send one.
     */
    override suspend fun resetPassword(
        param: ResetPasswordParam,
    ): ResetPassword =
        client.post {
            url {
                appendPathSegments("auth/parent/reset-password/update-password")
                setBody(param)
            }
        }.body<ResetPasswordResponse>().toResetPassword()

    /**
     * Posts to parent/pin-code, outside the auth prefix, and maps the reply with toCheckPinCode.
     */
    override suspend fun checkPinCode(
        param: CheckPinCodeParam,
    ): CheckPinCode =
        client.post {
            url {
                appendPathSegments("parent/pin-code")
                setBody(param)
            }
        }.body<CheckPinCodeResponse>().toCheckPinCode()

    /**
     * Sends no body. emailResetPinCodeGenerateOtp issues the same GET; the type query (mobile or
     * email) tells the server where to send the code.
     */
    override suspend fun mobileResetPinCodeGenerateOtp(): MobileGenerateOtp =
        client.get {
            url {
                appendPathSegments("parent/reset-pincode")
                // Adds a query parameter, so the request goes to parent/reset-pincode?type=mobile.
                // The email variant below sends type=email to the same path.
                parameter("type", "mobile")
            }
        }.body<MobileGenerateOtpResponse>().toMobileGenerateOtp()

    /**
     * Maps with toEmailGenerateOtp, the mapper that the one-time and reset-password email code
     * requests also use.
     */
    override suspend fun emailResetPinCodeGenerateOtp(): EmailGenerateOtp =
        client.get {
            url {
                appendPathSegments("parent/reset-pincode")
                parameter("type", "email")
            }
        }.body<EmailGenerateOtpResponse>().toEmailGenerateOtp()

    /**
     * Posts the same param type as mobileOneTimePasswordGenerateOtp, but to
     * auth/parent/reset-password. The email variant below posts to the same path.
     */
    override suspend fun mobileResetPasswordGenerateOtp(
        param: MobileGenerateOtpParam,
    ): MobileGenerateOtp =
        client.post {
            url {
                appendPathSegments("auth/parent/reset-password")
                setBody(param)
            }
        }.body<MobileGenerateOtpResponse>().toMobileGenerateOtp()

    /**
     * The email reset-password code request, which posts EmailGenerateOtpParam to the shared
     * reset-password path.
     */
    override suspend fun emailResetPasswordGenerateOtp(
        param: EmailGenerateOtpParam,
    ): EmailGenerateOtp =
        client.post {
            url {
                appendPathSegments("auth/parent/reset-password")
                setBody(param)
            }
        }.body<EmailGenerateOtpResponse>().toEmailGenerateOtp()

    /**
     * Reuses the mobile validate param and mapper from mobileValidateCode, but posts to the
     * reset-password validation path with the device id.
     */
    override suspend fun mobileResetPasswordValidateOtp(
        param: MobileValidateOtpParam,
    ): MobileValidateOtp {
        val deviceUUID = credentialRepository.getDeviceUUID()
        return client.post {
            url {
                appendPathSegments("auth/parent/reset-password/validation")
                header("deviceUUID", deviceUUID)
                setBody(param)
            }
        }.body<MobileValidateOtpResponse>().toMobileValidateCode()
    }

    /**
     * The email counterpart, which sends to the same reset-password validation path and maps the
     * reply with toEmailValidateCode.
     */
    override suspend fun emailResetPasswordValidateOtp(
        param: EmailValidateOtpParam,
    ): EmailValidateOtp {
        val deviceUUID = credentialRepository.getDeviceUUID()
        return client.post {
            url {
                appendPathSegments("auth/parent/reset-password/validation")
                header("deviceUUID", deviceUUID)
                setBody(param)
            }
        }.body<EmailValidateOtpResponse>().toEmailValidateCode()
    }

    /**
     * This is the only method here that converts its param with a request mapper before sending.
     * The body is whatever toValidatePinCodeOtpRequest returns, not the domain param.
     */
    override suspend fun validatePinCodeOtp(
        param: ValidatePinCodeOtpParam,
    ): ValidatePinCodeOtp =
        client.post {
            url {
                appendPathSegments("parent/reset-pincode/validation")
                setBody(param.toValidatePinCodeOtpRequest())
            }
        }.body<ValidatePinCodeOtpResponse>().toValidatePinCodeOtp()

    /**
     * Posts the new PIN param to parent/set-pincode. resetPinCode below posts its own param type
     * to parent/reset-pincode/update-pincode.
     */
    override suspend fun setPinCode(
        param: SetPinCodeParam,
    ): SetPinCode =
        client.post {
            url {
                appendPathSegments("parent/set-pincode")
                setBody(param)
            }
        }.body<SetPinCodeResponse>().toSetPinCode()

    /**
     * Sends no deviceUUID header, unlike the reset-password validation calls, and maps the reply
     * with toResetPinCode.
     */
    override suspend fun resetPinCode(
        param: ResetPinCodeParam,
    ): ResetPinCode =
        client.post {
            url {
                appendPathSegments("parent/reset-pincode/update-pincode")
                setBody(param)
            }
        }.body<ResetPinCodeResponse>().toResetPinCode()

    /**
     * Emits again whenever the DAO flow emits. Every entity is mapped, so an empty result gives an
     * empty list. Names containing nameFilter match in the DAO query, so "" gives every country.
     */
    override fun getCountries(
        nameFilter: String,
    ): Flow<List<CountryCode>> =
        countryDao.getFilteredNameCountries("%$nameFilter%")
            .map { countries: List<CountryEntity> -> countries.map { it.toCountryCode() } }

    /**
     * edit runs its block as a single read-modify-write and suspends until the change is stored.
     * Calling it again rewrites true and leaves the flag as it was, and nothing in this class ever
     * writes false.
     */
    override suspend fun setChooseRoleVisitState() {
        // chooseRoleVisitState rebuilds this key from the same name string. Both places must keep
        // the same string and Boolean type, or the flow would never see this write.
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey("choose_role_visit_state")] = true
        }
    }

    /**
     * Emits the stored flag each time the preferences change and maps an absent key to false.
     * Before setChooseRoleVisitState first completes, the flow therefore emits false.
     */
    override fun chooseRoleVisitState(): Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[booleanPreferencesKey("choose_role_visit_state")] ?: false
        }
}
