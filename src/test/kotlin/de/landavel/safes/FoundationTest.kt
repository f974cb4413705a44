package de.landavel.safes

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code.CheckPinCodeViewModel
import de.landavel.safes.authentication.presentation.ui.sign_in.check_password.CheckPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.di.AppModule
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.presentation.ui.main.MainScreenViewModel
import de.landavel.safes.profile.presentation.ui.profile.security.component.SecurityViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The foundation's caller jobs: plan access, credential and PIN storage, PIN encryption, error mapping. */
@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)

    @Test fun planAccessComesFromTheStoredPlan() {
        val email = driver.signIn()
        // The plan enables web_filter and disables smart_screen, so the two assertions below check
        // that each flag follows its own feature entry.
        driver.backend.setSubscription(
            email, state = "active",
            features = listOf(
                mapOf("name" to "web_filter", "is_active" to true, "actions" to emptyList<Any>()),
                mapOf("name" to "smart_screen", "is_active" to false, "actions" to emptyList<Any>()),
            )
        )
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        // Earlier emissions can predate the stored plan, so the wait is for one where webFilter is
        // true.
        val access = driver.await(driver.vm<MainScreenViewModel>().featureAccess) { it.webFilter }
        assertTrue(access.webFilter)
        assertFalse(access.smartScreen)
    }

    @Test fun pinIsStoredAndReadBack() {
        driver.signIn()
        driver.vm<SecurityViewModel>().savePinCodeAndEnableBiometric("654321")
        val check = driver.vm<CheckPinCodeViewModel>()
        // login is retried on every pass, so the check passes once a read made after the save
        // returns the PIN.
        driver.idleUntil { check.login(); check.otp == "654321" }
    }

    @Test fun pinIsEncryptedAtRest() {
        driver.signIn()
        driver.vm<SecurityViewModel>().savePinCodeAndEnableBiometric("654321")
        val check = driver.vm<CheckPinCodeViewModel>()
        driver.idleUntil { check.login(); check.otp == "654321" }
        // What the store holds: its file lies under the first test's data directory, as it is one store per class loader.
        val stored = runBlocking { AppModule.provideDataStore(driver.app).data.first() }.asMap().values.map { it.toString() }
        // Every stored value is compared as a string. On failure the message prints the whole
        // store.
        assertFalse(stored.toString(), stored.any { "654321" in it })
    }

    @Test fun failedCallShowsTheServersMessage() {
        val email = AppDriver.newEmail()
        driver.backend.addAccount(email, "Secret123")
        // The account exists, but the password given below differs from the one it was created
        // with, so the call fails on the server side.
        val signIn = driver.vm<CheckPasswordViewModel>()
        signIn.verificationType = VerificationType.Email
        signIn.email = email
        signIn.passwordChanged("wrong-one")
        signIn.checkPassword()
        signIn.emailCheckPasswordResult.observeForever {}
        assertEquals("Wrong password", driver.await(signIn.message).getContentIfNotHandled())
    }
}
