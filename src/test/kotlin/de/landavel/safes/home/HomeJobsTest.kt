/*
 * Robolectric tests of the dashboard in MainActivity: the selected child's device data and its
 * refresh, children paired before sign-in, cards that open their screens, and the header icons for
 * messages and support. Each test prepares state in the stub backend, through pairedChild or by
 * writing the store directly under its lock, and waits with until and shows. headerIcon finds a
 * header icon by position: among the clickable nodes whose parent also holds "<name>'s phone", it
 * picks the leftmost or the rightmost and rebuilds a matcher from that node's id.
 */
package de.landavel.safes.home

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onFirst
import io.intercom.android.sdk.Intercom
import org.robolectric.annotation.Config
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.child.pairedChild
import de.landavel.safes.child.shows
import de.landavel.safes.child.until
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.stubs.backend.Child
import de.landavel.safes.stubs.backend.Device
import de.landavel.safes.stubs.backend.newId
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard: the selected child's data, its cards, messaging and support. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * A new driver per test instance, tied to that test's activity.
     */
    private val driver = AppDriver(compose)

    @Test fun dashboardShowsTheSelectedChildAndRefreshes() {
        driver.signIn()
        val (_, phone) = driver.pairedChild("Mia")
        // The device reports 57% battery, which the dashboard shows as "57%".
        driver.backend.setBattery(phone.id, 57)
        driver.backend.addWebVisit(phone.id, "https://a.example")
        driver.backend.addWebVisit(phone.id, "https://b.example", blocked = true)
        // Both visits count, the blocked one included, so the card shows "2 URLs".
        compose.until { shows("Mia's phone") && shows("57%") && shows("2 URLs") }
        driver.backend.setBattery(phone.id, 20)
        // Swiping down on the first vertically scrollable node pulls to refresh, which brings in
        // the new battery level.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).onFirst().performTouchInput { swipeDown() }
        compose.until { shows("20%") }
    }

    @Test fun childrenPairedBeforeSignInAreShownRightAfterIt() {
        val email = AppDriver.newEmail()
        val parent = driver.backend.addAccount(email, "Secret123")
        // The children are written into the store directly, so they exist before the app ever
        // signs in.
        synchronized(driver.backend.store) {
            listOf("Greta", "Vince").forEach { name ->
                driver.backend.store.children += Child(newId(), parent.id).apply {
                    this.name = name
                    // Each child gets one Android device named after it.
                    devices += Device(newId(), id, "android", "Phone of $name", newId())
                }
            }
        }
        driver.signInExisting(email, "Secret123")
        compose.until { shows("Create PIN code") }
        // The first sign-in asks for a new PIN before the dashboard appears.
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        driver.tap(compose.onNode(hasText("Create PIN code") and hasClickAction()))
        compose.until { shows("Greta's phone") }
    }

    @Test fun webFilterCardOpensTheWebActivity() {
        driver.signIn()
        driver.pairedChild("Mia")
        compose.until { shows("Web filter report") }
        compose.onNodeWithText("Web filter report").performSemanticsAction(SemanticsActions.OnClick)
        compose.until { shows("Web activity report") && !shows("Latest apps activity") }
    }

    @Test fun otherCardsOpenTheirScreens() {
        val email = driver.signIn()
        driver.backend.setSubscription(email, state = "premium")
        driver.pairedChild("Mia")
        // Each pair maps a card's text to a title that appears on the screen it opens.
        for ((card, screen) in listOf("Live location" to "Location history", "App monitoring report" to "Content report", "Screen time" to "Screen time this week")) {
            compose.until { shows("App monitoring report") }
            compose.onNode(hasClickAction() and hasText(card)).performSemanticsAction(SemanticsActions.OnClick)
            // The dashboard card must be gone as well, so the title is not matched while the
            // dashboard is still showing.
            compose.until { shows(screen) && !shows("App monitoring report") }
            // The back press runs on the UI thread and returns to the dashboard for the next card.
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        }
    }

    @Test fun messagesOpenTheFamilyChatsForAPremiumParent() {
        val email = driver.signIn()
        driver.backend.setSubscription(
            email, state = "premium",
            features = listOf(mapOf("name" to "messaging", "is_active" to true, "actions" to listOf(mapOf("name" to "get_family_chats", "is_active" to true)))),
        )
        driver.pairedChild("Mia")
        compose.until { shows("Mia's phone") }
        // The rightmost header icon opens the messages.
        driver.tap(compose.headerIcon("Mia", right = true))
        compose.until { shows("Messages") && !shows("Mia's phone") }
    }

    @Test fun supportOpensIntercomAsTheParent() {
        val email = driver.signIn(name = "Anna Berg")
        driver.pairedChild("Mia")
        compose.until { shows("Mia's phone") }
        // The leftmost header icon opens support.
        driver.tap(compose.headerIcon("Mia", right = false))
        val parentId = synchronized(driver.backend.store) { driver.backend.store.accountByEmail(email)!!.id }
        // The stub Intercom client records every messenger it is asked to show.
        compose.until { Intercom.client().messengersShown.isNotEmpty() }
        // Exactly one messenger is shown, with the parent's id, email and name.
        assertEquals(listOf(Intercom.Messenger(parentId, email, "Anna Berg")), Intercom.client().messengersShown)
    }
}

/** The support (left) or messages (right) icon beside the child's name on the dashboard. */
internal fun <A : ComponentActivity> AndroidComposeTestRule<ActivityScenarioRule<A>, A>.headerIcon(childName: String, right: Boolean) =
    onAllNodes(hasClickAction() and hasParent(hasAnyChild(hasText("$childName's phone"))))
        .fetchSemanticsNodes().sortedBy { it.boundsInRoot.left }.let { if (right) it.last() else it.first() }
        .let { node -> onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }) }
