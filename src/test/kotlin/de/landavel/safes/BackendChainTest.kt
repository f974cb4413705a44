package de.landavel.safes

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.SignUpVerificationViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.SetUpPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.SignUpViewModel
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.presentation.ui.add_child.AddChildViewModel
import de.landavel.safes.presentation.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own chain against the backend stand-in: a new parent signs up, signs in, adds a child. */
@RunWith(RobolectricTestRunner::class)
class BackendChainTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Built with the test instance, so AppDriver's init clears the preferences store before the
     * rule starts the activity.
     */
    private val driver = AppDriver(compose)

    @Test fun newParentSignsUpAndInAndReadsBackItsChild() {
        val email = AppDriver.newEmail()
        val signUp = driver.vm<SignUpViewModel>()
        // Sign-up must have loaded a selected country first, because the verification step below
        // reads its alpha2Code with !!.
        driver.idleUntil { signUp.selectedCountryName != null }
        signUp.emailChanged(email)
        signUp.emailPrivacyPolicyCheckChanged(true)
        signUp.signUpWithEmail()
        driver.await(signUp.emailSignUpResult)

        val verify = driver.vm<SignUpVerificationViewModel>()
        verify.email = email
        verify.country = signUp.selectedCountryName!!.alpha2Code
        verify.emailValidationResult.observeForever {}
        verify.onOtpValueChanged(driver.backend.lastOtp(email)!!)
        driver.await(verify.emailValidationResult)

        val password = driver.vm<SetUpPasswordViewModel>()
        password.passwordChanged("Secret123")
        password.setPassword()
        driver.await(password.setPasswordResult)
        driver.signInExisting(email, "Secret123")

        val addChild = driver.vm<AddChildViewModel>()
        addChild.setChildName("Mia")
        addChild.setChildBirthYear("2015")
        addChild.setChildGender(Gender.Girl)
        addChild.confirm()
        // createChildSuccess is a plain field, not LiveData, so it is polled until set.
        driver.idleUntil { addChild.createChildSuccess != null }

        // The first emission can be empty before the new child is read back, so the wait runs
        // until the list has an entry.
        val children = driver.await(driver.app.childInteractor.childrenAndDevices(Unit)) { it.isNotEmpty() }
        assertEquals("Mia", children.single().child.name)
    }
}
