/*
 * Counts how often PaymentActivity is started while the main tabs run for about three seconds. It
 * does so for a new parent without a plan and for an existing subscriber. JUnit creates a new
 * instance for each test, so paywallStarts starts at zero each time.
 */
package de.landavel.safes.payment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code.CreatePinCodeViewModel
import de.landavel.safes.integration.waitFor
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.presentation.ui.main.MainScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** DOM-1: the main tabs open the paywall once for a parent without a subscription, never for a subscriber. */
@RunWith(RobolectricTestRunner::class)
class PaywallOnceTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)

    /**
     * Grows across every poll inside mainTabsRun.
     */
    private var paywallStarts = 0

    /** Runs the main tabs for a while (frames included), counting the paywall starts. */
    private fun mainTabsRun() {
        compose.waitFor(hasText("Features"))
        // The run lasts three seconds from here. The 10-second wait limit below only bounds it.
        val end = System.currentTimeMillis() + 3_000
        compose.waitUntil(10_000) {
            // Each poll drains the intents recorded since the last one and adds the
            // PaymentActivity starts, so no start is counted twice.
            generateSequence { shadowOf(compose.activity).nextStartedActivity }
                .count { it.component?.className == PaymentActivity::class.java.name }
                .let { paywallStarts += it }
            // The condition turns true once the three seconds have passed, which ends the wait.
            System.currentTimeMillis() > end
        }
    }

    @Test fun newNonSubscriberSeesThePaywallOnce() {
        driver.signIn()
        mainTabsRun()
        assertEquals(1, paywallStarts)
        // After showing the paywall once, the main screen view model no longer asks for it.
        assertFalse(driver.await(driver.vm<MainScreenViewModel>().requiredToShowPayment))
    }

    @Test fun subscriberIsNotShownThePaywall() {
        val email = AppDriver.newEmail()
        driver.backend.addAccount(email, "Secret123")
        driver.backend.setSubscription(email, state = "active")
        // The existing account signs in with its password and is active before sign-in, so the
        // first state the app loads is subscribed.
        driver.signInExisting(email, "Secret123")
        val createPin = driver.vm<CreatePinCodeViewModel>()
        createPin.pinCodeChanged("123456")
        // A PIN must be set and its result awaited before the main tabs appear for this account.
        createPin.setPinCode()
        driver.await(createPin.result)
        mainTabsRun()
        assertEquals(0, paywallStarts)
    }
}
