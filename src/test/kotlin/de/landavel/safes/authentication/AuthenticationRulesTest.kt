/*
 * Tests of the validation rules and failure branches of sign-up, sign-in and PIN handling. Most
 * tests drive the view models directly: they get them from AppDriver.vm or from the signUpForm and
 * signInForm helpers declared beside AuthenticationTest. Codes are read back from the backend stub
 * with lastOtp, and the wrong helper turns them into a guaranteed mismatch. Results are awaited
 * through the driver. Where a test later awaits a result LiveData, it attaches an observer before
 * triggering the request. Failing paths are checked both in the view model's flags and messages
 * and in the stub's stored accounts.
 */
package de.landavel.safes.authentication

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.authentication.domain.usecase.PasswordValidateType
import de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code.BiometricCheckPiCodeViewModel
import de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code.CheckPinCodeViewModel
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code.ForgotPinCodeViewModel
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code.SetUpNewPinCodeViewModel
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check.ForgotPinCodeVerificationViewModel
import de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password.OneTimeCheckPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_in.check_password.CheckPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password.SetUpNewPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.SignUpVerificationViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.SetUpPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.SignUpViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.onboarding.storeFlags
import de.landavel.safes.onboarding.waitForText
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.presentation.ui.main.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import de.landavel.safes.child.R as ChildR

/** The rules, branches and error paths the authentication jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    private val backend get() = driver.backend

    @Test fun childDeviceOpensTheSafesKidsDownload() {
        // With onboarding confirmed and no stored role choice, the app opens on the role screen.
        driver.storeFlags("onboarding_confirmed" to true, "choose_role_visit_state" to null)
        compose.waitForText(compose.activity.getString(R.string.authentication_title))
        compose.onNodeWithText(compose.activity.getString(R.string.authentication_child_device)).performClick()
        // The download text lives in the child module's resources, reached through the ChildR
        // alias.
        compose.waitForText(compose.activity.getString(ChildR.string.download_safes_for_kids))
    }

    @Test fun countryListComesFromTheShippedDatabase() {
        val form = driver.signUpForm()
        // The full list holds 248 countries; searching "germ" narrows it to exactly one, Germany,
        // with code DE and +49.
        assertEquals(248, driver.await(form.countryList).size)
        form.onSearchChanged("germ")
        val germany = driver.await(form.countryList) { it.size == 1 }.single()
        assertEquals("DE" to "+49", germany.alpha2Code to germany.callingCode)
    }

    @Test fun signUpFormNeedsAValidEmailPrivacyConsentAndAPlausiblePhone() {
        val form = driver.signUpForm()
        // An address without a domain is flagged as an error.
        form.emailChanged("parent@")
        assertTrue(form.emailIsError)
        form.emailChanged(AppDriver.newEmail())
        // A valid address alone is not enough: confirm stays disabled until the privacy consent is
        // ticked.
        assertFalse(form.emailConfirmEnabled)
        form.emailPrivacyPolicyCheckChanged(true)
        assertTrue(form.emailConfirmEnabled)
        // A six-digit optional phone is an error and disables confirm even with a valid address
        // and consent; seven digits pass.
        form.optionalMobileNumberChanged("123456")
        assertTrue(form.optionalMobileNumberIsError)
        assertFalse(form.emailConfirmEnabled)
        form.optionalMobileNumberChanged("1234567")
        // Input with a letter is not taken, so the number stays 1234567 and confirm is enabled
        // again.
        form.optionalMobileNumberChanged("1234567x")
        assertEquals("1234567", form.optionalMobileNumber)
        assertTrue(form.emailConfirmEnabled)
    }

    @Test fun signInFormNeedsAValidEmailOrAPlausiblePhone() {
        val form = driver.signInForm()
        // This address is not accepted for sign-in. A 14-digit phone is refused, while newPhone's
        // ten digits are accepted.
        form.emailChanged("parent@example")
        assertFalse(form.emailIsEnabled)
        form.emailChanged(AppDriver.newEmail())
        assertTrue(form.emailIsEnabled)
        form.mobileNumberChanged("12345678901234")
        assertFalse(form.mobileIsEnabled)
        form.mobileNumberChanged(newPhone())
        assertTrue(form.mobileIsEnabled)
    }

    @Test fun passwordsNeedEightCharactersAndPinsSixDigits() {
        val signUpPassword = driver.vm<SetUpPasswordViewModel>()
        // Seven characters are too few for both password forms; eight ("Secret12") enable the
        // new-password form.
        signUpPassword.passwordChanged("Secret1")
        assertTrue(signUpPassword.passwordIsError)
        assertFalse(signUpPassword.isEnabled)
        val newPassword = driver.vm<SetUpNewPasswordViewModel>()
        newPassword.passwordChanged("Secret1")
        assertFalse(newPassword.isEnabled)
        newPassword.passwordChanged("Secret12")
        assertTrue(newPassword.isEnabled)
        val newPin = driver.vm<SetUpNewPinCodeViewModel>()
        // A five-digit PIN keeps the form disabled. Input with a letter is not taken, so the PIN
        // stays 12345.
        newPin.pinCodeChanged("12345")
        assertFalse(newPin.isEnabled)
        newPin.pinCodeChanged("12345a")
        assertEquals("12345", newPin.pinCode)
    }

    @Test fun takenEmailCannotSignUpAgain() {
        val email = AppDriver.newEmail()
        backend.addAccount(email, "Secret123")
        val form = driver.signUpForm().apply { fillIn(email) }
        // An observer is attached before the request so the result LiveData is active; the stub's
        // failure text arrives through the message LiveData.
        form.emailSignUpResult.observeForever {}
        form.signUpWithEmail()
        assertEquals("User already exists", driver.await(form.message).getContentIfNotHandled())
    }

    @Test fun wrongSignUpCodeIsMarkedAndVerifiesNothing() {
        val email = AppDriver.newEmail()
        driver.signUpForm().apply { fillIn(email) }.signUpWithEmail()
        driver.await(driver.vm<SignUpViewModel>().emailSignUpResult)
        val verify = driver.vm<SignUpVerificationViewModel>()
        verify.email = email
        verify.emailValidationResult.observeForever {}
        // The view model verifies on its own once the code is entered; no confirm call is needed.
        verify.onOtpValueChanged(wrong(backend.lastOtp(email)!!))
        assertEquals("Invalid verification code", driver.await(verify.message).getContentIfNotHandled())
        assertTrue(verify.otpIsError)
        assertFalse(verify.confirmEnable)
        // After a failed verification the stub holds no account for the address.
        assertNull(synchronized(backend.store) { backend.store.accountByEmail(email) })
    }

    @Test fun accountWithoutPasswordSignsInWithAOneTimeCode() {
        val email = AppDriver.newEmail()
        backend.addAccount(email)
        val signIn = driver.signInForm()
        signIn.emailChanged(email)
        signIn.signInWithEmail()
        val result = driver.await(signIn.emailSignInResult).getContentIfNotHandled()!!
        // An account with no password is sent a one-time code with a TTL of "120", and the stub
        // records that code.
        assertEquals(PasswordValidateType.OnTimePassword to "120", result.passwordValidateType to result.ttl)
        assertTrue(backend.lastOtp(email) != null)
    }

    @Test fun unknownAccountIsReported() {
        val signIn = driver.signInForm()
        signIn.emailChanged(AppDriver.newEmail())
        signIn.emailSignInResult.observeForever {}
        signIn.signInWithEmail()
        assertEquals("User not found", driver.await(signIn.message).getContentIfNotHandled())
    }

    @Test fun phoneSignInUsesTheCountrysCallingCode() {
        val email = AppDriver.newEmail()
        val phone = newPhone()
        // The stub's account gets a phone and dial code, so a sign-in by phone can find it.
        backend.addAccount(email, "Secret123").apply { mobile = phone; dialCode = "+49" }
        val signIn = driver.signInForm()
        signIn.mobileNumberChanged(phone)
        signIn.signInWithMobile()
        assertEquals(PasswordValidateType.Password, driver.await(signIn.mobileSignInResult).getContentIfNotHandled()!!.passwordValidateType)
        val check = driver.vm<CheckPasswordViewModel>()
        check.verificationType = VerificationType.Phone
        check.mobileNumber = signIn.mobileNumber
        // The calling code comes from the country the sign-in form preset (+49), which is the
        // account's dial code.
        check.callingCode = signIn.selectedCountry.callingCode
        check.passwordChanged("Secret123")
        check.checkPassword()
        driver.await(check.mobileCheckPasswordResult)
        assertEquals(email, driver.storedEmail())
    }

    @Test fun wrongOneTimeCodeIsMarkedAndSignsNobodyIn() {
        val email = AppDriver.newEmail()
        backend.addAccount(email)
        val otp = driver.vm<OneTimeCheckPasswordViewModel>()
        otp.verificationType = VerificationType.Email
        otp.email = email
        otp.resendCode()
        driver.await(otp.emailGenerateOtpResult)
        otp.emailOnTimeCheckPasswordResult.observeForever {}
        otp.otpValueChanged(wrong(backend.lastOtp(email)!!))
        assertEquals("Invalid verification code", driver.await(otp.message).getContentIfNotHandled())
        assertTrue(otp.otpIsError)
        // After a wrong one-time code, the app reports no signed-in user.
        assertFalse(driver.await(driver.vm<MainViewModel>().hasUser))
    }

    @Test fun wrongPinIsRefusedByBothPinChecks() {
        driver.signIn(pin = "123456")
        val biometric = driver.vm<BiometricCheckPiCodeViewModel>()
        biometric.onOtpValueChanged("654321")
        driver.idleUntil { biometric.otpIsError }
        // A wrong PIN clears the entry in both checks. The biometric check posts (false, "") and
        // the unlock check posts nothing, so its value stays null.
        assertEquals("" to (false to ""), biometric.otp to biometric.result.value)
        val unlock = driver.vm<CheckPinCodeViewModel>()
        unlock.result.observeForever {}
        unlock.onOtpValueChanged("654321")
        driver.idleUntil { unlock.otpIsError }
        assertEquals("" to null, unlock.otp to unlock.result.value)
    }

    @Test fun pinResetCodeGoesToThePhoneWhenThePhoneIsChosen() {
        val email = driver.signIn()
        val phone = newPhone()
        driver.account(email).apply { mobile = phone; dialCode = "+49" }
        // The account is changed in the stub after sign-in, so the app reloads the parent's data
        // to learn the phone.
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        val forgot = driver.vm<ForgotPinCodeViewModel>()
        driver.idleUntil { forgot.hasEmailAndPhone }
        // With both an e-mail and a phone on record, the phone is the chosen channel.
        assertEquals(VerificationType.Phone, forgot.verificationType)
        forgot.confirmAccount()
        driver.idleUntil { forgot.mobileOtpResult != null }
        // No code went to the e-mail. The stub keys the phone's code by the dial code plus the
        // number, for example "+49" + "1712345678".
        assertNull(backend.lastOtp(email))
        val verify = driver.vm<ForgotPinCodeVerificationViewModel>()
        verify.verificationType = VerificationType.Phone
        verify.resetPinCodeValidateOtpResult.observeForever {}
        verify.otpValueChanged(backend.lastOtp("+49$phone")!!)
        assertTrue(driver.await(verify.resetPinCodeValidateOtpResult).getContentIfNotHandled()!!.token.isNotEmpty())
    }

    /** A six-digit code that is not [code]. */
    private fun wrong(code: String) = "%06d".format((code.toInt() + 1) % 1_000_000)
}
