/*
 * Runs MainActivity end to end under Robolectric at a fixed screen size and covers the app shell:
 * first-run sign-up down to a paired child, start screens for stored states, the four tabs and the
 * unread dot, deep links at launch or while running, system notifications and their channels, the
 * app lock and the in-app update prompt. Every test acts through AppDriver, which is built on the
 * compose rule and gives access to a stub backend and the app object. Every wait polls a condition
 * with until or idleUntil instead of sleeping. The update tests put a fake Play update manager
 * into a static field by reflection, and that field is cleared after each test.
 */
package de.landavel.safes.presentation

import android.app.Notification
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.webengage.sdk.android.WebEngage
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.authentication.placeInGermany
import de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code.CreatePinCodeViewModel
import de.landavel.safes.child.actionButton
import de.landavel.safes.child.childOf
import de.landavel.safes.child.shows
import de.landavel.safes.child.until
import de.landavel.safes.child.untilSocket
import de.landavel.safes.notification.domain.model.FCMChatNotificationParam
import de.landavel.safes.notification.domain.model.FCMInAppMessageParam
import de.landavel.safes.notification.domain.model.FCMNotificationParam
import de.landavel.safes.onboarding.storeFlags
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.presentation.ui.main.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar
import kotlin.math.abs

/** The app shell: start screen, tabs and badge, deep links, system notifications, update, lock. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellJobsTest {
    companion object {
        /**
         * Runs once for the class, before the rule below creates the first MainActivity.
         */
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    /**
     * A fresh MainActivity is launched for each test. The driver on the next line reads this
     * property, so it has to stay declared after it.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)

    /** Clicks the untitled clickable (a box, an icon) that sits on the line of [text]. */
    private fun AndroidComposeTestRule<*, *>.clickBeside(text: String, substring: Boolean = false) {
        // The vertical centre of the label's bounds in root coordinates stands for the line to
        // match.
        val line = onNodeWithText(text, substring).fetchSemanticsNode().boundsInRoot.center.y
        // Editable fields are left out, so the email field on the same screen is never picked. Of
        // the rest, the node whose centre is nearest the line wins: with the label at y=410, a box
        // at y=412 beats a button at y=700. minBy throws if nothing is left.
        val node = onAllNodes(hasClickAction() and !hasSetTextAction() and !hasText("", substring = true)).fetchSemanticsNodes()
            .minBy { abs(it.boundsInRoot.center.y - line) }
        // Matching on the semantics id finds exactly the chosen node, where a text or action
        // matcher could hit several.
        onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
    }

    /** A new install: a new parent goes through the app's own screens to a child shown on home. */
    @Test fun newParentIsWalkedFromTheFirstScreenToAChildOnHome() {
        // A new address has no account on the stub backend, so the app takes the sign-up path.
        val email = AppDriver.newEmail()
        driver.placeInGermany()
        // Both flags are set to null before waiting for the welcome screen, so the walk starts
        // from the first screen.
        driver.storeFlags("onboarding_confirmed" to null, "choose_role_visit_state" to null)
        compose.until { shows("Welcome to Safes") }
        compose.onNodeWithText("Skip").performClick()
        compose.until { shows("Whose device is this?") }
        compose.onNodeWithText("Parent's device").performClick()
        compose.until { showsPart("Sign in here or") }
        // The click lands 5 px in from the right edge, halfway down, so it hits the end of that
        // line. A plain performClick would hit the centre; the next wait checks that the sign-up
        // screen opened.
        compose.onNode(hasText("Sign in here or", substring = true)).performTouchInput { click(Offset(width - 5f, height / 2f)) }
        compose.until { showsPart("Sign up now or") }
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
        compose.clickBeside("I agree to the parental consent", substring = true)
        compose.onNodeWithText("Continue").performClick()
        compose.until { shows("Enter verification code") }
        // The code is read from the stub backend's last OTP for this address. The !! fails the
        // test if none was sent.
        compose.onNode(hasSetTextAction()).performTextInput(driver.backend.lastOtp(email)!!)
        compose.until { shows("Set up password") }
        compose.onNode(hasSetTextAction()).performTextInput("Secret123")
        compose.onNodeWithText("Continue").performClick()
        compose.until { shows("Create PIN code") }
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        compose.onNode(hasClickAction() and hasText("Create PIN code")).performClick()
        compose.until { shows("Home") }
        // Two years before the current one, so the year is in the picker whenever the test runs: a
        // current year Y gives the string of Y-2.
        val year = (Calendar.getInstance().get(Calendar.YEAR) - 2).toString()
        compose.actionButton().performClick()
        compose.until { shows("Enter your child's name") }
        compose.onNode(hasSetTextAction() and hasText("Enter your child's name")).performTextInput("Mia")
        compose.onNodeWithText("Select the year of birth").performClick()
        compose.onNodeWithText(year).performClick()
        compose.onNodeWithText("Select the gender").performClick()
        compose.onNodeWithText("Girl").performClick()
        compose.onNodeWithText("Generate pairing code").performClick()
        // The pair code only exists once the backend has made the child. The safe call yields
        // false until this account has a child whose code is on screen.
        compose.until { driver.childOf(email)?.pairCode?.let { shows(it) } == true }
        // pairDevice is evaluated first, with the code shown. untilSocket then waits until the
        // success text appears.
        compose.untilSocket(driver.backend.pairDevice(driver.childOf(email)!!.pairCode!!)) { shows("Device paired successfully") }
        compose.onNodeWithText("Done").performClick()
        compose.until { shows("Mia's phone") }
    }

    @Test fun startScreenFollowsTheStoredState() {
        val email = AppDriver.newEmail()
        // The account exists on the backend, and both flags are true, so the app opens on sign-in
        // instead of onboarding.
        driver.backend.addAccount(email, "Secret123")
        driver.storeFlags("onboarding_confirmed" to true, "choose_role_visit_state" to true)
        compose.until { showsPart("Sign in here or") }
        driver.signInExisting(email, "Secret123")
        compose.until { shows("Create a 6-digit PIN code to protect the parental settings.") }
        // The PIN is set through the view model instead of by typing, then home must show with its
        // Features tab.
        pinCreated()
        compose.until { shows("Home") && shows("Features") }
    }

    @Test fun signUpLinkLaunchesTheSignUpPage() {
        driver.storeFlags("onboarding_confirmed" to true, "choose_role_visit_state" to true)
        compose.until { showsPart("Sign in here or") }
        // A second activity is started with the sign_up link. use closes its scenario when the
        // block ends, even if the wait fails.
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("safes://web-engage/sign_up"), driver.app, MainActivity::class.java)).use {
            compose.until { showsPart("Sign up now or") }
        }
    }

    /**
     * NATIVE graphics mode makes view.draw produce real pixels, which hasDot reads.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun fourTabsAndTheUnreadDot() {
        val email = AppDriver.newEmail()
        driver.backend.addAccount(email, "Secret123")
        // One notification for this account is meant to put the dot on the Notification tab. After
        // that tab is opened, the dot must be gone.
        driver.backend.addNotification(email, mapOf("type" to "screen_time", "level" to "warning", "title" to "Screen time over", "body" to "Mia", "childId" to "c1", "deviceId" to "d1"))
        driver.signInExisting(email, "Secret123")
        pinCreated()
        compose.until { shows("Home") && tab("Notification").hasDot() }
        tab("Features").performClick()
        compose.until { tab("Features").isSelected() && shows("Smart app rules") }
        tab("Profile").performClick()
        compose.until { tab("Profile").isSelected() && shows("Child management") }
        tab("Notification").performClick()
        compose.until { shows("Screen time over") && !tab("Notification").hasDot() }
        tab("Home").performClick()
        compose.until { tab("Home").isSelected() && shows("Add your child to start protecting them") }
    }

    @Test fun webEngageLinkWhileOpenShowsItsScreen() {
        driver.signIn()
        compose.until { shows("Add your child to start protecting them") }
        // An unknown web-engage path must leave home as it is. waitForIdle lets the intent be
        // handled before the assertion.
        newIntent("safes://web-engage/nowhere")
        compose.waitForIdle()
        assertTrue(compose.shows("Add your child to start protecting them"))
        newIntent("safes://web-engage/security")
        compose.until { shows("Security") && shows("Reset PIN code") }
    }

    @Test fun notificationsGoToTheirChannelsWithTheirLinks() {
        driver.signIn()
        // Four notifications go through the four interactor calls, each with its own body text.
        val fcm = driver.app.fcmInteractor
        fcm.showChildEventNotification(FCMInAppMessageParam("Mia", "Mia is on a website", "web", "web_activity"))
        fcm.showChildEventNotification(FCMInAppMessageParam("Mia", "Mia is on the move", "location", "live_location"))
        fcm.showChatNotification(FCMChatNotificationParam("Anna", "Hello", "ch1"))
        fcm.showGeneralNotification(FCMNotificationParam("Report", "Ready"))
        val system = driver.app.getSystemService(NotificationManager::class.java)!!
        // Only notifications on the app's own channel prefix are kept. They are keyed by body
        // text, and each maps to its channel and the data of its content intent, so the four texts
        // have to differ or entries would collapse.
        val shown = shadowOf(system).allNotifications.filter { it.channelId.startsWith("de.landavel.safes") }
            .associate { it.extras.getString(Notification.EXTRA_TEXT) to (it.channelId to shadowOf(it.contentIntent).savedIntent.dataString) }
        assertEquals(mapOf(
            "Mia is on a website" to ("de.landavel.safes.child.event.notification" to "safes://web_activity"),
            "Mia is on the move" to ("de.landavel.safes.child.event.notification" to "safes://location/live"),
            "Hello" to ("de.landavel.safes.Chat.notification" to "safes://conversation/ch1"),
            "Ready" to ("de.landavel.safes.general.notification" to "safes://home"),
        ), shown)
        // Only the child-event channel's importance is checked.
        assertEquals(IMPORTANCE_HIGH, system.getNotificationChannel("de.landavel.safes.child.event.notification").importance)
    }

    @Test fun appLockClosesWithTheAppAndOpensWithThePin() {
        driver.signIn(pin = "123456")
        compose.until { shows("Home") }
        val scenario = compose.activityRule.scenario
        // Moving to CREATED stops the activity, as when the app goes to the background.
        scenario.moveToState(Lifecycle.State.CREATED)
        // Waits until the app itself reports that it is closed, so the lock has state to act on.
        driver.idleUntil { runBlocking { driver.app.fcmInteractor.getIsAppClosed.execute(Unit) } }
        // While the app is closed, a WebEngage click must not be delivered to it.
        assertFalse(webEngageClickReachesTheApp())
        // The recreated, resumed activity must ask for the PIN, and only then do clicks reach the
        // app.
        scenario.recreate()
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.until { shows("Enter your PIN code to continue.") }
        assertTrue(webEngageClickReachesTheApp())
        compose.onNode(hasSetTextAction()).performTextInput("654321")
        // A wrong PIN is rejected by clearing the field. The wait for an empty field makes the
        // next assertion run after that rejection.
        compose.until { onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText].text.isEmpty() }
        assertTrue(compose.shows("Enter your PIN code to continue."))
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        compose.until { shows("Home") && !shows("Enter your PIN code to continue.") }
    }

    @Test fun updateFollowsTheBackendsAnswer() {
        // With a minimum version on the backend, the launch has to start the immediate flow and
        // not the optional dialog.
        val forced = playUpdates().also { driver.backend.store.minimumVersion = "266000" }
        mainActivity().use { driver.idleUntil { forced.isImmediateFlowVisible } }
        assertFalse(forced.isConfirmationDialogVisible)
        // With no minimum version, the optional dialog shows instead.
        val optional = playUpdates().also { driver.backend.store.minimumVersion = null }
        mainActivity().use { driver.idleUntil { optional.isConfirmationDialogVisible } }
        assertFalse(optional.isImmediateFlowVisible)
        // The minimum version is still null. The third launch waits until the view model has an
        // update state and has decided the optional prompt must not show, and then the dialog has
        // to stay hidden.
        val again = playUpdates()
        mainActivity().use { scenario ->
            lateinit var main: MainViewModel
            // onActivity runs on the main thread before returning, so main is set before idleUntil
            // reads it.
            scenario.onActivity { main = it.viewModel }
            driver.idleUntil { main.updateState.value != null && main.canOptionalUpdateShow.value == false }
            // Lets any compose effect of that state run before the dialog is checked.
            compose.waitForIdle()
        }
        assertFalse(again.isConfirmationDialogVisible)
    }

    /** Play on the device, with a newer version of the app available (AppUpdateManagerFactory hands it out). */
    private fun playUpdates(): FakeAppUpdateManager = FakeAppUpdateManager(driver.app).also { fake ->
        fake.setUpdateAvailable(266000)
        // The static field is given a lambda that returns this fake, so a launch that asks for the
        // update manager gets it. A new fake per launch keeps one launch's flow state out of the
        // next.
        playManager.set(null, com.google.android.play.core.appupdate.zza { fake })
    }

    /**
     * A reflected handle on a private static field, made writable. Passing null as the target to
     * set writes the static.
     */
    private val playManager = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza").apply { isAccessible = true }

    /**
     * Resets the field after every test, so no fake stays in place for the next test.
     */
    @After fun playGone() = playManager.set(null, null)

    private fun mainActivity() = ActivityScenario.launch<MainActivity>(Intent(driver.app, MainActivity::class.java))

    /**
     * Requires the create-PIN view model to be available. It sets the PIN and waits for its result
     * instead of typing digits.
     */
    private fun pinCreated() = driver.vm<CreatePinCodeViewModel>().let { it.pinCodeChanged("123456"); it.setPinCode(); driver.await(it.result) }

    private fun webEngageClickReachesTheApp(): Boolean {
        // The nanoTime id makes each message new, so the two clicks in the lock test don't hit the
        // same message. The return value tells whether the click reached the app.
        val id = "n${System.nanoTime()}"
        WebEngage.get().receive(mapOf("source" to "webengage", "id" to id, "title" to "Report", "message" to "Ready", "cta_action" to "safes://web-engage/amt"))
        return WebEngage.get().clickNotification(driver.app, id)
    }

    /**
     * Counts matching nodes instead of asserting one, so it returns false when no node matches.
     */
    private fun showsPart(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun newIntent(link: String) =
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(compose.activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /**
     * In the unmerged tree the label stays its own descendant node, so hasAnyDescendant can match
     * it under the node with the Tab role.
     */
    private fun tab(title: String) = compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and hasAnyDescendant(hasText(title)), useUnmergedTree = true)

    /**
     * A node without the Selected property counts as not selected.
     */
    private fun SemanticsNodeInteraction.isSelected() = fetchSemanticsNode().config.getOrNull(SemanticsProperties.Selected) == true

    /** A red dot drawn on the tab (its icon and label are drawn in the bar's own colour). */
    private fun SemanticsNodeInteraction.hasDot(): Boolean {
        // Window bounds, because the bitmap below is drawn from the whole decor view.
        val box = fetchSemanticsNode().boundsInWindow
        val view = compose.activity.window.decorView
        // Renders the full window into a new ARGB bitmap on every call.
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Scans every pixel in the tab's box and stops at the first strongly red one: (220, 40,
        // 40) counts, while grey (200, 200, 200) or orange (230, 150, 40) don't.
        return (box.left.toInt() until box.right.toInt()).any { x -> (box.top.toInt() until box.bottom.toInt()).any { y ->
            image.getPixel(x, y).let { Color.red(it) > 180 && Color.green(it) < 90 && Color.blue(it) < 90 } } }
    }
}
