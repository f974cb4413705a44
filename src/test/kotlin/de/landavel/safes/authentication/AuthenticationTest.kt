/*
 * Shared AppDriver helpers for the authentication tests, plus one test per authentication job run
 * through the app's own view models and use cases against the backend stub. The helpers seed the
 * stub's IP-location entry so the forms preset Germany. They also build ready sign-up and sign-in
 * view models, fill in the sign-up form, make fresh phone numbers, and read back the stub's
 * account and the app's stored e-mail. A typical test triggers a request, reads the stub's latest
 * code with lastOtp, and feeds that code to the next view model. It awaits each result and then
 * checks the stub's account record or the stored e-mail.
 */
package de.landavel.safes.authentication

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.authentication.domain.usecase.PasswordValidateType
import de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code.BiometricCheckPiCodeViewModel
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code.ForgotPinCodeViewModel
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code.SetUpNewPinCodeViewModel
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check.ForgotPinCodeVerificationViewModel
import de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password.OneTimeCheckPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_in.check_password.CheckPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password.SetUpNewPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check.ForgotPasswordVerificationViewModel
import de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.SignInViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.SignUpVerificationViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.SetUpPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.SetupPasswordScreen
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.SignUpViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.presentation.ui.theme.AppTheme
import com.webengage.sdk.android.WebEngage
import de.landavel.safes.onboarding.storeFlags
import de.landavel.safes.onboarding.waitForText
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.presentation.ui.main.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI

/** The IP-location service places this device in Germany (the sign-up and sign-in forms preset their country from it). */
internal fun AppDriver<*>.placeInGermany() = synchronized(backend.store) {
    // The entry is keyed by the host name taken from the stub's URL and is written under the
    // store's lock.
    backend.store.ipLocations[URI(backend.url).host] = mapOf("country_name" to "Germany", "country_code2" to "DE", "isp" to "-")
}

/**
 * Seeds the location, then obtains the view model and waits until its selected country is DE, so
 * tests start from the German preset.
 */
internal fun AppDriver<*>.signUpForm() = placeInGermany().let { vm<SignUpViewModel>() }.also { idleUntil { it.selectedCountryName?.alpha2Code == "DE" } }

/**
 * Same as signUpForm, but this form's selected country is never null, so no safe call is needed.
 */
internal fun AppDriver<*>.signInForm() = placeInGermany().let { vm<SignInViewModel>() }.also { idleUntil { it.selectedCountry.alpha2Code == "DE" } }

/** The backend's record of the account. */
internal fun AppDriver<*>.account(email: String) = synchronized(backend.store) { backend.store.accountByEmail(email)!! }

/** The signed-in parent's e-mail as the app stored it. */
internal fun AppDriver<*>.storedEmail() = runBlocking { app.parentInteractor.getAccounts.execute(Unit) }.email

/**
 * Ten digits: "17" followed by the last eight digits of System.nanoTime, zero-padded. For example
 * 9,123,456,789 gives "1723456789". Successive calls give different numbers, so tests do not
 * collide.
 */
internal fun newPhone() = "17" + "%08d".format(System.nanoTime() % 100_000_000)

/**
 * Fills the sign-up form in the order the validity rules need: address, then the optional phone
 * only when one is given, then consent. This is enough to enable confirm.
 */
internal fun SignUpViewModel.fillIn(email: String, phone: String? = null) {
    emailChanged(email)
    phone?.let(::optionalMobileNumberChanged)
    emailPrivacyPolicyCheckChanged(true)
}

/** AUTH-1..13, each once through the app's own chain against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    private val backend get() = driver.backend

    @Test fun parentDeviceLeadsToSignInAndIsRemembered() {
        driver.storeFlags("onboarding_confirmed" to true, "choose_role_visit_state" to null)
        compose.waitForText(text(R.string.authentication_title))
        compose.onNodeWithText(text(R.string.authentication_parent_device)).performClick()
        // Choosing the parent device leads to the sign-in screen, and the role choice is stored as
        // true.
        compose.waitForText(text(R.string.sign_in_here_or), substring = true)
        assertTrue(driver.await(driver.vm<MainViewModel>().chooseRoleVisitState) { it })
    }

    @Test fun signUpWithEmailSendsTheCode() {
        val email = AppDriver.newEmail()
        val signUp = driver.signUpForm().apply { fillIn(email) }
        assertTrue(signUp.emailConfirmEnabled)
        signUp.signUpWithEmail()
        // The sign-up request returns a code TTL of "120", and the stub holds the code sent to the
        // address.
        assertEquals("120", driver.await(signUp.emailSignUpResult).getContentIfNotHandled()!!.ttl)
        assertNotNull(backend.lastOtp(email))
    }

    @Test fun resentSignUpCodeVerifiesTheAccount() {
        val email = AppDriver.newEmail()
        val phone = newPhone()
        driver.signUpForm().apply { fillIn(email, phone) }.signUpWithEmail()
        driver.await(driver.vm<SignUpViewModel>().emailSignUpResult)
        val verify = driver.vm<SignUpVerificationViewModel>()
        verify.email = email
        verify.country = "DE"
        verify.optionalMobileNumber = phone
        verify.optionalCallingCode = "+49"
        verify.onResendClicked()
        driver.await(verify.emailResendResult)
        // A resend restarts the countdown at "120"; the resent code then verifies the account.
        driver.idleUntil { verify.ttl == "120" }
        verify.emailValidationResult.observeForever {}
        verify.onOtpValueChanged(backend.lastOtp(email)!!)
        driver.await(verify.emailValidationResult)
        with(driver.account(email)) {
            assertTrue(activation)
            assertEquals("DE", country)
            // Verification activates the account, stores the country, and keys the phone as
            // calling code plus number.
            assertEquals("+49$phone", mobileKey)
        }
    }

    @Test fun passwordIsSetAfterSignUp() {
        val email = signedUp()
        val password = driver.vm<SetUpPasswordViewModel>()
        password.passwordChanged("Secret123")
        assertTrue(password.isEnabled)
        password.setPassword()
        driver.await(password.setPasswordResult)
        assertEquals("Secret123", driver.account(email).password)
    }

    @Test fun skippingThePasswordLeadsOnWithoutOne() {
        val email = signedUp()
        var ledOn = false
        // The screen is set straight onto the activity on the UI thread, with a callback that
        // records being led on.
        compose.runOnUiThread { compose.activity.setContent { AppTheme(false) { SetupPasswordScreen(email, "DE", "email", { ledOn = true }, {}) } } }
        compose.waitForText(text(R.string.skip_note_recommended))
        compose.onNodeWithText(text(R.string.skip_note_recommended)).performClick()
        compose.waitUntil(15_000) { ledOn }
        assertNull(driver.account(email).password)
        // The last signup analytics event for this address records set_password as false.
        assertEquals(false, WebEngage.get().analytics().events.last { it.first == "signup" && it.second["email"] == email }.second["set_password"])
    }

    @Test fun googleSignInReportsACancelAndSignsInWithTheToken() {
        driver.storeFlags("onboarding_confirmed" to true, "choose_role_visit_state" to true)
        compose.waitForText(text(R.string.sign_in_with))
        // The only button without text is tapped. In this environment that ends in the
        // unsuccessful-sign-in message.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).performClick()
        compose.waitForText(text(R.string.sign_in_unsuccessful_error))
        val email = AppDriver.newEmail().also { backend.addAccount(it) }
        // The stub is given a Google ID token for the account. Signing in with that token leads to
        // PIN creation and stores the parent's e-mail.
        backend.addGoogleIdToken("google-$email", email)
        driver.vm<SignInViewModel>().googleSignIn("google-$email")
        compose.waitForText(text(R.string.create_pin_code_title))
        assertEquals(email, driver.storedEmail())
    }

    @Test fun signInFindsAPasswordAccountByEmail() {
        val email = AppDriver.newEmail()
        backend.addAccount(email, "Secret123")
        val signIn = driver.signInForm()
        signIn.emailChanged(email)
        assertTrue(signIn.emailIsEnabled)
        signIn.signInWithEmail()
        assertEquals(PasswordValidateType.Password, driver.await(signIn.emailSignInResult).getContentIfNotHandled()!!.passwordValidateType)
    }

    @Test fun passwordSignInStoresTheParent() {
        val email = AppDriver.newEmail()
        backend.addAccount(email, "Secret123")
        val check = driver.vm<CheckPasswordViewModel>()
        check.verificationType = VerificationType.Email
        check.email = email
        check.passwordChanged("Secret123")
        check.checkPassword()
        driver.await(check.emailCheckPasswordResult)
        assertEquals(email, driver.storedEmail())
    }

    @Test fun oneTimeCodeSignsIn() {
        val email = AppDriver.newEmail()
        backend.addAccount(email)
        val otp = driver.vm<OneTimeCheckPasswordViewModel>()
        otp.verificationType = VerificationType.Email
        otp.email = email
        otp.resendCode()
        driver.await(otp.emailGenerateOtpResult)
        otp.emailOnTimeCheckPasswordResult.observeForever {}
        otp.otpValueChanged(backend.lastOtp(email)!!)
        driver.await(otp.emailOnTimeCheckPasswordResult)
        assertEquals(email, driver.storedEmail())
    }

    @Test fun forgottenPasswordIsResetWithACode() {
        val email = AppDriver.newEmail()
        backend.addAccount(email, "Secret123")
        val check = driver.vm<CheckPasswordViewModel>()
        check.verificationType = VerificationType.Email
        check.email = email
        // Asks for a reset code by e-mail; its result must arrive before the code is read from the
        // stub.
        check.generateResetPasswordOtp()
        driver.await(check.emailResetPasswordGenerateOtpResult)
        val verify = driver.vm<ForgotPasswordVerificationViewModel>()
        verify.verificationType = VerificationType.Email
        verify.email = email
        verify.emailVerifyOtpResult.observeForever {}
        verify.otpValueChanged(backend.lastOtp(email)!!)
        driver.await(verify.emailVerifyOtpResult)
        val reset = driver.vm<SetUpNewPasswordViewModel>()
        reset.passwordChanged("NewSecret1")
        reset.setPassword()
        driver.await(reset.resetPasswordResult)
        assertEquals("NewSecret1", driver.account(email).password)
        // Setting the new password also leaves the parent signed in with the stored e-mail.
        assertEquals(email, driver.storedEmail())
    }

    @Test fun pinIsCreatedAndCompletesTheSetUp() {
        val email = driver.signIn(pin = "246810")
        assertEquals("246810", driver.account(email).pinCode)
        // Creating the PIN stores it in the stub and marks the set-up as complete.
        assertTrue(driver.await(driver.vm<MainViewModel>().isSetUpCompleted) { it })
    }

    @Test fun forgottenPinIsResetWithACode() {
        val email = driver.signIn()
        val forgot = driver.vm<ForgotPinCodeViewModel>()
        // The e-mail code is requested without any explicit call here; the test only waits for its
        // result.
        driver.idleUntil { forgot.emailOtpResult != null }
        val verify = driver.vm<ForgotPinCodeVerificationViewModel>()
        verify.verificationType = VerificationType.Email
        verify.resetPinCodeValidateOtpResult.observeForever {}
        verify.otpValueChanged(backend.lastOtp(email)!!)
        val newPin = driver.vm<SetUpNewPinCodeViewModel>()
        // The token from the verified code authorises the PIN reset.
        newPin.token = driver.await(verify.resetPinCodeValidateOtpResult).getContentIfNotHandled()!!.token
        newPin.pinCodeChanged("654321")
        assertTrue(newPin.isEnabled)
        newPin.resetPinCode()
        driver.await(newPin.resetPinCodeResult)
        assertEquals("654321", driver.account(email).pinCode)
    }

    @Test fun pinCheckForBiometricsHandsBackThePin() {
        driver.signIn(pin = "123456")
        val check = driver.vm<BiometricCheckPiCodeViewModel>()
        check.onOtpValueChanged("123456")
        // A correct PIN makes the biometric check post (true, pin).
        assertEquals(true to "123456", driver.await(check.result) { it.first })
    }

    @Test fun lockedAppOpensWithThePin() {
        // The app_lock flag is stored as false before signing in.
        driver.storeFlags("app_lock" to false)
        driver.signIn(pin = "123456")
        // The parent leaves the app (that locks it) and the system later re-creates the activity.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.recreate()
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForText(text(R.string.check_pin_code_title))
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        // Entering the PIN removes the PIN screen, and the app then reports itself unlocked.
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text(R.string.check_pin_code_title)).fetchSemanticsNodes().isEmpty() }
        assertFalse(driver.await(driver.vm<MainViewModel>().isAppLocked))
    }

    /**
     * Resolves a string resource through the running activity, so the texts match what the screens
     * show.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    /** A parent who signed up and verified the e-mail (the session token is stored). */
    private fun signedUp(): String {
        val email = AppDriver.newEmail()
        driver.signUpForm().apply { fillIn(email) }.signUpWithEmail()
        driver.await(driver.vm<SignUpViewModel>().emailSignUpResult)
        val verify = driver.vm<SignUpVerificationViewModel>()
        verify.email = email
        verify.country = "DE"
        verify.emailValidationResult.observeForever {}
        // The stub's latest code for the address verifies the sign-up, and the test waits for that
        // result before returning the address.
        verify.onOtpValueChanged(backend.lastOtp(email)!!)
        driver.await(verify.emailValidationResult)
        return email
    }
}
