/*
 * Checks the paywall of a signed-in parent. The test reaches it through Profile → Plan management,
 * takes the PaymentActivity intent that Robolectric recorded, and launches it in its own
 * ActivityScenario. From there it checks the listed plans, a refused and a billed purchase,
 * restore, and the legal links. Purchases.purchasesSucceedForTesting decides whether billing
 * succeeds. @After sets it back to false and closes the scenario, so each test starts unpaid with
 * no paywall open. The qualifiers fix a 411×891 dp screen.
 */
package de.landavel.safes.payment

import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.revenuecat.purchases.Purchases
import com.webengage.sdk.android.WebEngage
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.integration.waitFor
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import de.landavel.safes.presentation.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** PAY-1..4: the paywall of a signed-in parent, with the billing stand-in (unpaid unless a test lets it bill). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaymentTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    private var scenario: ActivityScenario<PaymentActivity>? = null
    private lateinit var paywall: PaymentActivity

    @After fun unpaidAgain() {
        Purchases.purchasesSucceedForTesting = false
        scenario?.close()
    }

    /** A signed-in parent opens the paywall from Profile → Plan management. */
    private fun openPaywall(): String {
        val email = driver.signIn()
        // The Features text marks the main tabs as shown, so the tab bar exists before the click.
        compose.waitFor(hasText("Features"))
        // Matches the tab-role node that has a Profile descendant in the unmerged tree, so the
        // click hits the tab itself and not only its label.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and hasAnyDescendant(hasText("Profile")), useUnmergedTree = true).performClick()
        compose.waitFor(hasText("Plan management"))
        // Scrolls first, because the entry may lie below the visible part of the profile screen.
        compose.onNodeWithText("Plan management").performScrollTo().performClick()
        // Drains every intent recorded so far. last picks the newest PaymentActivity intent and
        // throws if there is none.
        val started = generateSequence { shadowOf(compose.activity).nextStartedActivity }.toList()
        scenario = ActivityScenario.launch<PaymentActivity>(started.last { it.component?.className == PaymentActivity::class.java.name })
        // onActivity runs on the main thread before launch returns, so paywall is set before
        // openPaywall returns.
        scenario!!.onActivity { paywall = it }
        // The yearly price marks the plans as loaded. The tests rely on these prices being shown.
        compose.waitFor(hasText("€39.99 / year", substring = true))
        return email
    }

    /**
     * Reads the parent's subscription status through the driver's await.
     */
    private fun subscription() = driver.await(driver.app.parentInteractor.subscriptionType(Unit))

    @Test fun paywallListsThePlansAndPremiumFeatures() {
        openPaywall()
        compose.onNode(hasText("1 month") and hasText("€4.99 / month")).assertExists()
        compose.onNode(hasText("1 year") and hasText("€39.99 / year")).assertExists()
        compose.onNodeWithText("Continue to purchase").assertExists()
        compose.onNodeWithText("Family chat").assertExists()
        compose.onNodeWithText("Child devices").assertExists()
    }

    @Test fun theChosenPlanIsAskedForAndTheUnpaidStoreRefuses() {
        openPaywall()
        compose.onNodeWithText("1 year").performClick()
        compose.onNodeWithText("1 month").assertIsDisplayed()
        // Choosing the yearly plan must leave the monthly one visible, so the plan list stays in
        // place before purchase starts.
        compose.onNodeWithText("Continue to purchase").assertIsDisplayed().performClick()
        compose.waitFor(hasText("Purchase failed"))
        // Takes the newest purchase_initiated analytics event. Its second part is the attribute
        // map sent with it.
        val asked = WebEngage.get().analytics().events.last { it.first == "purchase_initiated" }.second
        // The yearly plan is reported by its trial plan name, trimmed of surrounding spaces.
        assertEquals("Premium Yearly 7 day trial", (asked["plan_name"] as String).trim())
        assertEquals(SubscriptionStatus.NotSubscribed, subscription())
        // A refused purchase leaves the parent unsubscribed and the paywall open.
        assertFalse(paywall.isFinishing)
    }

    @Test fun billedPurchaseRefreshesThePlanAndClosesThePaywall() {
        val email = openPaywall()
        Purchases.purchasesSucceedForTesting = true
        // Billing succeeds and the backend reports the plan active, so the refresh after purchase
        // reads Subscribed.
        driver.backend.setSubscription(email, state = "active")
        compose.onNodeWithText("Continue to purchase").performClick()
        compose.waitFor(hasText("Purchase successful"))
        // The paywall finishes itself after success; the test waits for that.
        driver.idleUntil { paywall.isFinishing }
        assertEquals(SubscriptionStatus.Subscribed, subscription())
    }

    @Test fun restoreReportsTheStoresAnswer() {
        openPaywall()
        compose.onNodeWithText("Restore purchase").performClick()
        compose.waitFor(hasText("Restoring the purchase failed"))
        // Waits until the failure message has gone before retrying, so the next wait cannot be met
        // by the old message.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Restoring the purchase failed")).fetchSemanticsNodes().isEmpty() }
        Purchases.purchasesSucceedForTesting = true
        compose.onNodeWithText("Restore purchase").performClick()
        compose.waitFor(hasText("Purchase restored"))
    }

    @Test fun termsAndPrivacyPolicyOpenTheirPages() {
        openPaywall()
        compose.onNodeWithText("Terms of use").performClick()
        // The link click is recorded on the paywall's shadow. Its data URI must be the terms page,
        // and the next click the privacy page.
        assertEquals(Uri.parse("https://www.appmaker.example/terms-of-service/"), shadowOf(paywall).nextStartedActivity.data)
        compose.onNodeWithText("Privacy policy").performClick()
        assertEquals(Uri.parse("https://www.appmaker.example/privacy-policy/"), shadowOf(paywall).nextStartedActivity.data)
    }
}
