package de.landavel.safes.payment

import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.revenuecat.purchases.Purchases
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.integration.waitFor
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PAY-1..4: the paywall of a signed-in parent, with the billing stand-in (unpaid unless a test lets it bill). */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<PaymentActivity>()
    private val driver = AppDriver(compose)

    @After fun unpaidAgain() { Purchases.purchasesSucceedForTesting = false }

    /** A signed-in parent opens the paywall (the rule's first start had no parent yet). */
    private fun openPaywall(): String {
        val email = driver.signIn()
        compose.activityRule.scenario.recreate()
        compose.waitFor(hasText("€4.99 / month", substring = true))
        return email
    }

    private fun subscription() = driver.await(driver.app.parentInteractor.subscriptionType(Unit))

    @Test fun paywallListsThePlansAndPremiumFeatures() {
        openPaywall()
        compose.onNodeWithText("Continue to purchase").assertExists()
        compose.onNodeWithText("Family chat").assertExists()
        compose.onNodeWithText("Child devices").assertExists()
    }

    @Test fun unpaidPurchaseFailsAndPremiumStaysOff() {
        openPaywall()
        compose.onNodeWithText("Continue to purchase").performClick()
        compose.waitFor(hasText("Purchase failed"))
        assertEquals(SubscriptionStatus.NotSubscribed, subscription())
        assertFalse(compose.activity.isFinishing)
    }

    @Test fun billedPurchaseRefreshesThePlanAndClosesThePaywall() {
        val email = openPaywall()
        Purchases.purchasesSucceedForTesting = true
        driver.backend.setSubscription(email, state = "active")
        compose.onNodeWithText("Continue to purchase").performClick()
        compose.waitFor(hasText("Purchase successful"))
        driver.idleUntil { compose.activity.isFinishing }
        assertEquals(SubscriptionStatus.Subscribed, subscription())
    }

    @Test fun restoreReportsTheStoresAnswer() {
        openPaywall()
        compose.onNodeWithText("Restore purchase").performClick()
        compose.waitFor(hasText("Restoring the purchase failed"))
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Restoring the purchase failed")).fetchSemanticsNodes().isEmpty() }
        Purchases.purchasesSucceedForTesting = true
        compose.onNodeWithText("Restore purchase").performClick()
        compose.waitFor(hasText("Purchase restored"))
    }

    @Test fun termsAndPrivacyPolicyOpenTheirPages() {
        openPaywall()
        compose.onNodeWithText("Terms of use").performClick()
        assertEquals(Uri.parse("https://www.appmaker.example/terms-of-service/"), shadowOf(compose.activity).nextStartedActivity.data)
        compose.onNodeWithText("Privacy policy").performClick()
        assertEquals(Uri.parse("https://www.appmaker.example/privacy-policy/"), shadowOf(compose.activity).nextStartedActivity.data)
    }
}
