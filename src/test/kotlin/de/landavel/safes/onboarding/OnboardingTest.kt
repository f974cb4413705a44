/*
 * Drives the intro slides of a fresh install inside MainActivity under Robolectric, and checks
 * that both ways out of them (swipe and Skip, or Next) reach the authentication screen with the
 * main view model's onboarding state set. storeFlags edits the app's preferences DataStore
 * directly, and waitForText polls the semantics tree. TestHost.install runs once per class. The
 * rule then launches the activity, and each @Before clears the two flags and waits for the first
 * slide's title before a test starts.
 */
package de.landavel.safes.onboarding

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.di.AppModule
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.presentation.ui.main.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import de.landavel.safes.authentication.R as AuthR

/**
 * Sets (null: clears) stored app flags. The app's preferences outlive one test in this JVM, so a
 * test that needs a fresh install's start screen says so.
 */
internal fun AppDriver<*>.storeFlags(vararg flags: Pair<String, Boolean?>) = runBlocking {
    // runBlocking makes the edit finish before the caller goes on, so the flags are in place when
    // the next UI step reads them.
    AppModule.provideDataStore(app).edit { p ->
        flags.forEach { (name, value) -> booleanPreferencesKey(name).let { if (value == null) p.remove(it) else p[it] = value } }
    }
}

/**
 * Polls for up to 15 seconds until at least one merged node carries the text. The whole text must
 * match unless substring is set, and the wait throws once the limit passes.
 */
internal fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** ONB-1: the intro slides on a fresh install, finished with Next or left with Skip. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    companion object {
        /**
         * Runs once before any test in the class, ahead of the activity rule.
         */
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The driver wraps this same rule, so its view model lookups and waits see the activity the
     * rule launched.
     */
    private val driver = AppDriver(compose)

    @Before fun freshInstall() {
        // Both the confirmation and the choose-role visit are cleared, so the start screen is the
        // first slide and not a later step.
        driver.storeFlags("onboarding_confirmed" to null, "choose_role_visit_state" to null)
        compose.waitForText(compose.activity.getString(R.string.onboarding_1_title))
    }

    @Test fun swipingAndSkippingEndsTheSlidesAtChooseRole() {
        // The pager is found as the node that declares a horizontal scroll range. onNode fails if
        // more than one node declares one.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
        compose.waitForText(compose.activity.getString(R.string.onboarding_2_title))
        compose.onNodeWithText(compose.activity.getString(R.string.action_skip)).performClick()
        compose.waitForText(compose.activity.getString(AuthR.string.authentication_title))
        // Waits on onboardState with the predicate { it }, so the assertion only passes once the
        // state has become true.
        assertTrue(driver.await(driver.vm<MainViewModel>().onboardState) { it })
    }

    @Test fun nextConfirmsTheSlides() {
        compose.onNodeWithText(compose.activity.getString(R.string.action_next)).performClick()
        compose.waitForText(compose.activity.getString(AuthR.string.authentication_title))
        assertTrue(driver.await(driver.vm<MainViewModel>().onboardState) { it })
    }
}
