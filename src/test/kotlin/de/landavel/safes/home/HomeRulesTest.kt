/*
 * Checks dashboard rules on MainActivity under Robolectric at a fixed screen size. Cards and the
 * messages icon that lie outside the parent's plan must start PaymentActivity, a closed chat
 * announcement must stay closed after the activity is recreated, and the week helpers must return
 * the same values when called from several threads. Each UI test signs in through AppDriver, pairs
 * a child, waits with until for the screen to settle, then acts through semantics actions.
 * TestHost is installed once per class in a @BeforeClass method, which runs before any instance's
 * compose rule starts the activity.
 */
package de.landavel.safes.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.base.presentation.util.DateUtil
import de.landavel.safes.base.util.DateUtils
import de.landavel.safes.child.pairedChild
import de.landavel.safes.child.shows
import de.landavel.safes.child.until
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import de.landavel.safes.presentation.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** The rules under the dashboard: child presence, report gates, the chat announcement, the week's dates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeRulesTest {
    companion object {
        /**
         * Runs once before the class's tests, so the host is in place before the first compose
         * rule launches MainActivity.
         */
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The driver wraps the same compose rule, so its sign-in and pairing act on the activity this
     * test inspects.
     */
    private val driver = AppDriver(compose)

    @Test fun cardsOutsideThePlanLeadToPayment() {
        val email = driver.signIn()
        // The plan keeps activity_report active but switches off its web-sites usage action and
        // the whole app_monitoring_tool feature, so both the web filter card and the monitoring
        // card fall outside the plan.
        driver.backend.setSubscription(
            email, state = "active", features = listOf(
                mapOf(
                    "name" to "activity_report", "is_active" to true,
                    "actions" to listOf(mapOf("name" to "get_web_sites_usage_report_activity_report", "is_active" to false)),
                ),
                mapOf("name" to "app_monitoring_tool", "is_active" to false, "actions" to emptyList<Any>()),
            )
        )
        driver.pairedChild("Mia")
        // The 400dp upgrade picture that stands in for the app monitoring report.
        val upgrade = hasClickAction() and SemanticsMatcher("tall picture") { it.size.height > 300 && it.config.getOrNull(SemanticsProperties.Text) == null }
        // Waits until both cards are composed before clicking, since the subscription and the
        // paired child load asynchronously.
        compose.until { shows("Web filter report") && onAllNodes(upgrade).fetchSemanticsNodes().isNotEmpty() }
        // Both cards are clicked in turn; nextStartedActivity removes the intent it returns from
        // the shadow's queue, so each assertion sees only the activity started by its own click.
        for (card in listOf(compose.onNodeWithText("Web filter report"), compose.onNode(upgrade))) {
            card.performSemanticsAction(SemanticsActions.OnClick)
            assertEquals(PaymentActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
        }
    }

    /**
     * No subscription is set here, so the plan has no premium messaging and the header's right
     * icon must lead to payment.
     */
    @Test fun messagesWithoutAPremiumPlanLeadToPayment() {
        driver.signIn()
        driver.pairedChild("Mia")
        compose.until { shows("Mia's phone") }
        driver.tap(compose.headerIcon("Mia", right = true))
        assertEquals(PaymentActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
    }

    @Test fun closedChatAnnouncementStaysClosed() {
        driver.signIn()
        driver.pairedChild("Mia")
        compose.until { shows("Message your family and your child's school right from the app.") }
        // The semantics click is used so the close icon is hit even if it is not laid out in the
        // visible area.
        compose.onNode(chatAnnouncementClose()).performSemanticsAction(SemanticsActions.OnClick)
        compose.until { !shows("Message your family and your child's school right from the app.") }
        // Recreating the activity rebuilds the screen from scratch, so the announcement can only
        // stay hidden if the closed state is kept outside the composition.
        compose.activityRule.scenario.recreate()
        var rounds = 0
        // The increment runs only once the phone label shows, so the wait lasts at least 51 polls
        // after the screen is back, giving the announcement time to reappear before the assertion.
        compose.until { shows("Mia's phone") && ++rounds > 50 }
        assertFalse(compose.shows("Message your family and your child's school right from the app."))
    }

    /** The close icon beside the announcement's title. */
    private fun chatAnnouncementClose() = hasClickAction() and hasAnySibling(hasText("Messaging")) and !hasText("", substring = true)

    /**
     * No UI is involved: the first call on the test thread fixes the expected week and range.
     */
    @Test fun weekDatesAreTheSameFromSeveralThreadsAtOnce() {
        val week = DateUtil.getCurrentWeek()
        val range = DateUtils.getWeekDuration()
        val wrong = AtomicInteger()
        List(4) {
            // Four threads each call both helpers 5,000 times, so 20,000 comparisons run; any
            // mismatch increments the shared counter, and the test expects it to stay at zero.
            thread { repeat(5_000) { if (DateUtil.getCurrentWeek() != week || DateUtils.getWeekDuration() != range) wrong.incrementAndGet() } }
        }.forEach { it.join() }
        assertEquals(0, wrong.get())
    }
}
