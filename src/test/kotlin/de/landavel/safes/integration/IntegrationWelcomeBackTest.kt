/*
 * Covers the school link without a token, for a parent whose account already exists: the
 * welcome-back sign-in, a wrong password, and the reset by emailed code. The account with its
 * password is added to the backend when the test instance is built, so the rule's
 * IntegrationActivity finds it when it opens. Tests reuse waitFor, typeInto and tap from
 * IntegrationTest and check the result in the backend's store or through parentInteractor.
 */
package de.landavel.safes.integration

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.integration.presentation.ui.integration.IntegrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** INT-1 (no token), INT-2, INT-3: the school's link for a parent who has a Safes account already. */
@RunWith(RobolectricTestRunner::class)
class IntegrationWelcomeBackTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    /**
     * The account exists before the compose rule starts the activity, so the link leads to welcome
     * back and not to account setup.
     */
    private val email = AppDriver.newEmail().also { TestHost.backend.addAccount(it, "Secret123") }

    @get:Rule val compose = composeRuleFor<IntegrationActivity>(integrationLink(email, null))
    private val driver = AppDriver(compose)

    @Test fun linkSignsOutTheCurrentParentAndAsksForThePassword() {
        // Another parent is signed in first, so the newly launched link must sign that parent out.
        driver.signIn()
        val scenario = ActivityScenario.launch<IntegrationActivity>(integrationLink(email, null))
        // await waits until hasParent yields false and returns that value, so assertFalse passes
        // once the earlier parent is signed out.
        assertFalse(driver.await(driver.app.parentInteractor.hasParent(Unit)) { !it })
        compose.waitFor(hasText("Welcome back"))
        scenario.close()
    }

    @Test fun existingParentSignsInAndIsWelcomed() {
        compose.waitFor(hasText(email))
        compose.typeInto("Secret123")
        compose.tap("Continue")
        compose.waitFor(hasText("Goethe Schule", substring = true))
        assertTrue(driver.await(driver.app.parentInteractor.hasParent(Unit)) { it })
    }

    @Test fun wrongPasswordKeepsTheParentOnWelcomeBack() {
        compose.waitFor(hasText(email))
        compose.typeInto("wrong-one")
        compose.tap("Continue")
        compose.waitFor(hasText("Wrong password"))
        compose.onNodeWithText("Welcome back").assertExists()
    }

    /**
     * Forgot password sends a code, which is read from the backend's last OTP for this email and
     * entered, and the flow ends on the new-password step.
     */
    private fun verifyEmailForNewPassword() {
        compose.waitFor(hasText(email))
        compose.onNodeWithText("Forgot password?").performClick()
        compose.waitFor(hasText("Verify your email"))
        compose.typeInto(driver.backend.lastOtp(email)!!)
        compose.tap("Verify your email")
        compose.waitFor(hasText("Set up a new password"))
    }

    @Test fun forgottenPasswordIsResetWithTheEmailedCode() {
        verifyEmailForNewPassword()
        compose.typeInto("NewSecret456")
        compose.tap("Reset password")
        // A successful reset signs the parent in and ends on the school's welcome.
        compose.waitFor(hasText("Goethe Schule", substring = true))
        assertEquals("NewSecret456", driver.backend.store.accountByEmail(email)!!.password)
    }

    @Test fun backFromTheNewPasswordReturnsToWelcomeBackForTheSameParent() {
        verifyEmailForNewPassword()
        compose.activity.onBackPressedDispatcher.onBackPressed()
        // Back from the new-password step must return to welcome back; the idle wait lets the
        // screen finish recomposing before its email is checked.
        compose.waitFor(hasText("Welcome back"))
        compose.waitForIdle()
        compose.onNodeWithText(email).assertExists()
    }

    @Test fun wrongCodeIsRejected() {
        compose.waitFor(hasText(email))
        compose.onNodeWithText("Forgot password?").performClick()
        compose.waitFor(hasText("Verify your email"))
        // Uses a six-digit code that differs from the one just sent: the first choice unless it
        // happens to match, then the second.
        compose.typeInto("000000".takeIf { it != driver.backend.lastOtp(email) } ?: "111111")
        compose.tap("Verify your email")
        compose.waitFor(hasText("Invalid verification code"))
    }
}
