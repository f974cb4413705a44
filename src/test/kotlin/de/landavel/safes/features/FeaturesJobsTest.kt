/*
 * Robolectric tests of the Features hub in MainActivity: a feature the plan allows opens its
 * screen, a locked one starts PaymentActivity, a parent without a device is asked to add a child,
 * and a school-limited child hides some features. Each test signs in, shapes the plan or devices
 * in the stub backend, refreshes the app through its interactors, and then taps by text with the
 * shared until and shows helpers. One test reads WebFilterViewModel's report access directly to
 * check that a value read before the plan is stored follows the plan once it arrives.
 */
package de.landavel.safes.features

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.child.pairedChild
import de.landavel.safes.child.shows
import de.landavel.safes.child.until
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.web.presentation.ui.web_filter.WebFilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The Features hub: open a feature (plan gate, school limit) and the prompt to add a child. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FeaturesJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)

    /**
     * The tab is found on the unmerged tree; the hub counts as open once "Location" is shown.
     */
    private fun openFeatures() {
        compose.onNodeWithText("Features", useUnmergedTree = true).performClick()
        compose.until { shows("Location") }
    }

    private fun tap(feature: String) {
        // Scrolls first, since the feature may be off screen.
        compose.onNodeWithText(feature).performScrollTo().performClick()
    }

    @Test fun availableFeatureOpensAndLockedOneLeadsToPayment() {
        val email = driver.signIn()
        driver.pairedChild("Mia")
        // web_filter is active and smart_screen inactive.
        driver.backend.setSubscription(
            email, state = "active", features = listOf(
                mapOf("name" to "web_filter", "is_active" to true, "actions" to emptyList<Any>()),
                mapOf("name" to "smart_screen", "is_active" to false, "actions" to emptyList<Any>()),
            )
        )
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        openFeatures()
        // Screen time depends on the inactive feature, so tapping it starts PaymentActivity.
        tap("Screen time")
        assertEquals(PaymentActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
        tap("Web filter")
        // Waits for the hub's description to go before checking for the web filter screen.
        compose.until { !shows("Block websites and categories on your child's device") }
        compose.until { shows("Web activity this week") }
    }

    @Test fun reportAccessReadBeforeThePlanIsStoredFollowsThePlanOnceStored() {
        val email = driver.signIn()
        val web = driver.vm<WebFilterViewModel>()
        var access: ActivityReportAccess? = null
        // The collector starts before any plan is stored.
        val reading = CoroutineScope(Dispatchers.Main).launch { web.activityReportAccess.collect { access = it } }
        // Any failure of this wait is swallowed; it only gives the collector time to run while no
        // plan is stored.
        runCatching { driver.idleUntil(1_000) { reading.isCompleted } }
        driver.backend.setSubscription(
            email, state = "active", features = listOf(
                mapOf("name" to "activity_report", "is_active" to true, "actions" to listOf(
                    mapOf("name" to "get_web_sites_usage_report_activity_report", "is_active" to false))),
            )
        )
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        driver.idleUntil { access != null }
        reading.cancel()
        // Only the web-sites report action is inactive, so web reports are off and search reports
        // stay on.
        assertEquals(ActivityReportAccess(webReport = false, searchReport = true), access)
    }

    @Test fun withoutADeviceAFeaturePromptsToAddAChild() {
        driver.signIn()
        openFeatures()
        tap("Location")
        // With no device, a dialog asks for a child instead of opening the feature.
        compose.until { shows("Add a child and pair a device to use this feature.") }
        compose.onNodeWithText("OK").performClick()
        compose.until { !shows("Add a child and pair a device to use this feature.") }
    }

    @Test fun schoolLimitedChildHidesSmartAppAndAppMonitoring() {
        val email = driver.signIn()
        // The student brings one Android device, which becomes a school-limited child.
        driver.backend.addStudent(email, "Sam", "Lee", mapOf("Sam's tablet" to "android"))
        runBlocking { driver.app.parentInteractor.fetchData.execute(Unit) }
        openFeatures()
        // Screen time is listed while Smart app rules and App monitoring are not.
        compose.until { shows("Screen time") && !shows("Smart app rules") && !shows("App monitoring") }
        tap("Screen time")
        // The hub's Safe search description must be gone before the screen time screen is checked.
        compose.until { !shows("Filter search results on your child's device") }
        compose.until { shows("Screen time this week") }
    }
}
