/*
 * Drives IntegrationActivity from the school's deep link for a parent who has no account yet, and
 * defines helpers that the welcome-back tests reuse. integrationLink builds the view intent, with
 * the token segment only when a token is given. composeRuleFor wraps an ActivityScenarioRule for
 * that intent in a compose rule, and waitFor polls frame by frame with the clock paused. Each test
 * instance creates a fresh email and a fresh invite token when it is constructed, so the rule's
 * activity opens on a link whose token the backend already knows. The tests then walk account
 * setup, PIN and the school's welcome, checking the backend's store for the password, PIN and
 * school membership.
 */
package de.landavel.safes.integration

import androidx.activity.ComponentActivity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.integration.presentation.ui.integration.IntegrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The school-integration link as the school sends it; a null token: an account that exists already. */
internal fun integrationLink(email: String, token: String?) = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("safes://safes-integration/email/$email/school-name/Goethe%20Schule" + (token?.let { "/token/$it" } ?: "")),
    ApplicationProvider.getApplicationContext(), IntegrationActivity::class.java
)

/** The compose rule for an activity started by [intent]. */
internal inline fun <reified A : ComponentActivity> composeRuleFor(intent: Intent) =
    AndroidComposeTestRule(ActivityScenarioRule<A>(intent)) { rule ->
        var activity: A? = null
        // onActivity hands the running activity to the lambda, and the rule uses the captured
        // value as the activity under test; the !! fails the test if none was delivered.
        rule.scenario.onActivity { activity = it }
        activity!!
    }

/** Waits frame by frame, so a short-lived snackbar is not skipped over by an idle clock. */
internal fun AndroidComposeTestRule<*, *>.waitFor(matcher: SemanticsMatcher) {
    // Pausing the automatic clock lets each poll step exactly one frame, so a snackbar shown for a
    // few frames is still present when the matcher is checked.
    mainClock.autoAdvance = false
    try {
        waitUntil(15_000) {
            // Each poll first drains the main looper so posted work, such as backend replies, runs
            // before the next frame is drawn.
            shadowOf(Looper.getMainLooper()).idle()
            mainClock.advanceTimeByFrame()
            onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
    } finally {
        // Restoring autoAdvance in finally keeps later steps of the test on the normal clock even
        // when the wait times out after 15 seconds.
        mainClock.autoAdvance = true
    }
}

/**
 * Types into the only node with a set-text action; onNode fails if the screen shows none or more
 * than one.
 */
internal fun AndroidComposeTestRule<*, *>.typeInto(text: String) = onNode(hasSetTextAction()).performTextInput(text)

/**
 * The label must be on a clickable node, so plain text with the same words is not matched.
 */
internal fun AndroidComposeTestRule<*, *>.tap(label: String) = onNode(hasText(label) and hasClickAction()).performClick()

/** INT-1, INT-4, INT-5: a parent new to Safes opens the school's link (with an integration token). */
@RunWith(RobolectricTestRunner::class)
class IntegrationTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    private val email = AppDriver.newEmail()
    // The nanoTime suffix keeps the token unique for each instance, and the invite is registered
    // during construction, before the compose rule below is created with the link.
    private val token = "school-${System.nanoTime()}".also { TestHost.backend.addSchoolInvite(it, email) }

    @get:Rule val compose = composeRuleFor<IntegrationActivity>(integrationLink(email, token))
    private val driver = AppDriver(compose)

    // A getter, so each use finds the button again in the current composition.
    private val continueButton get() = compose.onNode(hasText("Continue") and hasClickAction())

    private fun agreeToPrivacyPolicy() = compose.onNodeWithText("I agree to").onSiblings()
        .filterToOne(hasClickAction() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role))
        .performClick()

    // Brings the flow from the prefilled email to the PIN step: password, consent, Continue, then
    // a wait for the PIN prompt.
    private fun setUpAccount() {
        compose.waitFor(hasText(email))
        compose.typeInto("Secret123")
        agreeToPrivacyPolicy()
        continueButton.performClick()
        compose.waitFor(hasText("Create a 6-digit PIN", substring = true))
    }

    @Test fun linkWithTokenOpensAccountSetup() {
        compose.waitFor(hasText("Set up your account"))
        compose.onNodeWithText(email).assertExists()
    }

    @Test fun tokenJoinsTheSchoolAndThePasswordIsSet() {
        setUpAccount()
        // await waits until hasParent yields true and returns it, so the assertion passes only
        // once a parent is stored.
        assertTrue(driver.await(driver.app.parentInteractor.hasParent(Unit)) { it })
        assertEquals("Secret123", driver.backend.store.accountByEmail(email)!!.password)
    }

    @Test fun tokenBeforeTheSchoolNameStillJoinsTheSchool() {
        val other = AppDriver.newEmail()
        val otherToken = "school-${System.nanoTime()}".also { TestHost.backend.addSchoolInvite(it, other) }
        // The token segment comes before school-name here, so the link is read by segment name and
        // not by position.
        val link = Uri.parse("safes://safes-integration/email/$other/token/$otherToken/school-name/Goethe%20Schule")
        // A second activity is launched next to the rule's own, and compose waits on whichever
        // screen shows the other email.
        val scenario = ActivityScenario.launch<IntegrationActivity>(
            Intent(Intent.ACTION_VIEW, link, ApplicationProvider.getApplicationContext(), IntegrationActivity::class.java))
        compose.waitFor(hasText(other))
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Reads the store under its lock, as the other store reads in these tests do, and
            // waits until the backend marks the account as a school member.
            synchronized(driver.backend.store) { driver.backend.store.accountByEmail(other)?.isExistInSchool == true }
        }
        scenario.close()
    }

    @Test fun pinFinishesTheIntegrationOnTheSchoolsWelcome() {
        setUpAccount()
        compose.typeInto("246810")
        compose.tap("Create PIN code")
        compose.waitFor(hasText("Goethe Schule", substring = true))
        assertEquals("246810", driver.backend.store.accountByEmail(email)!!.pinCode)
        // The button's top must not lie above the checklist's last item, so the checklist and the
        // button do not overlap.
        val checklistBottom = compose.onNodeWithText("Nutzer:innen einladen").getBoundsInRoot().bottom
        assertTrue(compose.onNode(hasText("Buchungen befüllen") and hasClickAction()).getBoundsInRoot().top >= checklistBottom)
        compose.tap("Buchungen befüllen")
        // Finishing hands control back through the completion link and closes the activity.
        assertEquals(Uri.parse("safes://safes-integration-completed"), shadowOf(compose.activity).nextStartedActivity.data)
        assertTrue(compose.activity.isFinishing)
    }

    @Test fun continueNeedsTheConsentAndAValidPassword() {
        compose.waitFor(hasText(email))
        compose.typeInto("Secret123")
        // A valid password alone is not enough: Continue stays disabled until consent is given.
        continueButton.assertIsNotEnabled()
        agreeToPrivacyPolicy()
        continueButton.assertIsEnabled()
        compose.onNode(hasSetTextAction()).performTextClearance()
        // After clearing, a five-letter password disables Continue again even though consent was
        // given.
        compose.typeInto("short")
        continueButton.assertIsNotEnabled()
    }

    @Test fun unknownTokenShowsTheServersError() {
        // The invite was never registered for this token, so the error text the screen shows comes
        // from the backend's reply.
        val scenario = ActivityScenario.launch<IntegrationActivity>(integrationLink(AppDriver.newEmail(), "no-such-token"))
        compose.waitFor(hasText("Invalid integration token"))
        scenario.close()
    }

    @Test fun linkWithoutValidEmailClosesTheActivity() {
        val scenario = ActivityScenario.launch<IntegrationActivity>(integrationLink("not-an-email", token))
        // With an email that does not parse, the activity is already destroyed when launch
        // returns.
        assertEquals(Lifecycle.State.DESTROYED, scenario.state)
    }
}
