/*
 * Robolectric tests that run MainActivity under a Compose test rule and drive the child flows:
 * adding a child, choosing an avatar, pairing a device, downloading the kids app, editing a child
 * and switching between children. Each test signs in through AppDriver. It then either taps the UI
 * or calls the view models and interactors directly, and checks the stub backend's store through
 * childOf. Pairing follows one path: the app shows a code, the stub backend pairs a device with
 * that code, and untilSocket keeps emitting `child_setup` until the success sheet appears. The
 * shared helpers at the bottom (shows, until, untilSocket, actionButton, childOf, fill,
 * pairedChild) are internal, and the features and home tests reuse them.
 */
package de.landavel.safes.child

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.webengage.sdk.android.WebEngage
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.child.domain.model.ChildParam
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.child.presentation.ui.add_child.AddChildViewModel
import de.landavel.safes.child.presentation.ui.edit_device.EditDeviceViewModel
import de.landavel.safes.child.presentation.ui.pick_default_avatar.add.ChooseDefaultAvatarViewModel
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.stubs.backend.Child
import de.landavel.safes.stubs.backend.Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.time.Duration
import android.os.Looper

/** The jobs of the child sheets: add, avatar, pair, pair success, kids app download, edit, switch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChildJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Built from the rule on each new test instance, so every test gets a driver bound to its own
     * activity.
     */
    private val driver = AppDriver(compose)

    /**
     * On a plan with room for devices, a child without a device, then a paired one ("Mia"): the
     * overlay lists children when the current device changes. Opens the overlay; returns the
     * unpaired child's id.
     */
    private fun unpairedChildInTheOverlay(email: String, name: String): String {
        // Setting the subscription before any child exists lets the second child be paired without
        // hitting the plan's device limit.
        driver.backend.setSubscription(email, state = "active")
        // The child is created through the interactor rather than the UI, so it exists with no
        // pair code shown and no device.
        val childId = runBlocking { driver.app.childInteractor.createChild.execute(CreateChildParam(null, "2016", Gender.Boy, name)) }.id
        driver.pairedChild("Mia")
        compose.actionButton().performClick()
        // The overlay is taken as open once this text appears.
        compose.until { shows("Generate pairing code") }
        return childId
    }

    /**
     * The current year minus two, as a string; the same value is picked in the year list and
     * compared with the stored birthday.
     */
    private val year = (Calendar.getInstance().get(Calendar.YEAR) - 2).toString()

    /** Fills the add-child sheet for a girl born two years ago and asks for her pairing code. */
    private fun fillTheAddChildSheet(name: String) {
        compose.until { shows("Enter your child's name") }
        // The field is matched by its set-text action as well as its placeholder, so the input
        // goes to the editable node and not to a label with the same text.
        compose.onNode(hasSetTextAction() and hasText("Enter your child's name")).performTextInput(name)
        compose.onNodeWithText("Select the year of birth").performClick()
        // Opening the year list and tapping the option whose text equals year.
        compose.onNodeWithText(year).performClick()
        compose.onNodeWithText("Select the gender").performClick()
        compose.onNodeWithText("Girl").performClick()
        // Submitting does not wait; each caller waits for the pair code itself.
        compose.onNodeWithText("Generate pairing code").performClick()
    }

    /** Adds [name] in the open add-child sheet; the kids app pairs "Tablet of [name]" with the code the pair sheet shows. */
    private fun addAndPairChild(email: String, name: String) {
        fillTheAddChildSheet(name)
        // `== true` turns a missing child or a missing code into false, so the wait goes on until
        // the store has a code and the sheet shows that same code.
        compose.until { driver.childOf(email, name)?.pairCode?.let { shows(it) } == true }
        // The wait above has already seen both the child and its code as non-null; the stub kids
        // app pairs with that code under a name tied to the child.
        val device = driver.backend.pairDevice(driver.childOf(email, name)!!.pairCode!!, deviceName = "Tablet of $name")
        // The confirmation comes from a socket event, so untilSocket re-sends `child_setup` while
        // waiting.
        compose.untilSocket(device) { shows("Device paired successfully") }
        compose.onNodeWithText("Done").performClick()
    }

    @Test fun addChildCreatesItAndOpensItsPairSheet() {
        val email = driver.signIn()
        // With no child yet, the action button leads straight to the add-child sheet that
        // fillTheAddChildSheet waits for.
        compose.actionButton().performClick()
        fillTheAddChildSheet("Mia")
        compose.until { driver.childOf(email)?.pairCode?.let { shows(it) } == true }
        val child = driver.childOf(email)!!
        // The backend stores the birth year as the picked string and the gender in lower case,
        // "girl".
        assertEquals(listOf("Mia", year, "girl"), listOf(child.name, child.birthday, child.gender))
    }

    @Test fun defaultAvatarChosenForANewChildIsSavedWithIt() {
        val email = driver.signIn()
        // The rest of this test drives the view models alone; nothing on screen is tapped.
        val addChild = driver.vm<AddChildViewModel>()
        addChild.fill("Noah", Gender.Boy)
        addChild.cacheDataAndNavigateToChooseAvatar()
        // The navigation event is set only after the form data has been cached.
        driver.idleUntil { addChild.navigateToChooseAvatar != null }
        val avatars = driver.vm<ChooseDefaultAvatarViewModel>()
        driver.idleUntil { avatars.boyAvatars.isNotEmpty() }
        // Index 1 is the second boy avatar, so the list must hold at least two entries.
        avatars.selectAvatar(avatars.boyAvatars[1])
        driver.idleUntil { avatars.avatarSelectDone != null }
        // The form is told it is returning from the avatar step; the next wait shows that only
        // then does childAvatar get filled.
        addChild.setIsFromCrop(true)
        driver.idleUntil { addChild.childAvatar != null }
        addChild.confirm()
        driver.idleUntil { addChild.createChildSuccess != null }
        // The backend keeps the chosen avatar entry exactly as the list gave it.
        assertEquals(avatars.boyAvatars[1], driver.childOf(email)!!.avatar)
    }

    @Test fun codeUsedByTheKidsAppPairsTheDeviceAndConfirms() {
        val email = driver.signIn()
        val childId = unpairedChildInTheOverlay(email, "Noah")
        // Tapping the unpaired child in the overlay opens its pair sheet.
        compose.onNodeWithText("Noah").performClick()
        compose.until { driver.childOf(email, "Noah")?.pairCode?.let { shows(it) } == true }
        // Paired with the stub's default device name.
        val device = driver.backend.pairDevice(driver.childOf(email, "Noah")!!.pairCode!!)
        compose.untilSocket(device) { shows("Device paired successfully") }
        val stored = runBlocking { driver.app.childInteractor.getChildrenAndDevices.execute(Unit) }
        // Reads the local child and device pairs; the child created above must have exactly one
        // entry, and that entry carries the newly paired device.
        assertEquals(listOf(device.id), stored.filter { it.child.childId == childId }.map { it.device?.deviceId })
        // The stub WebEngage records events as pairs whose first element is the event name.
        assertTrue(WebEngage.get().analytics().events.any { it.first == "child_added" })
        compose.onNodeWithText("Done").performClick()
        // Done closes the success sheet.
        compose.until { !shows("Device paired successfully") }
    }

    @Test fun pairSheetLeadsToTheKidsAppDownload() {
        val email = driver.signIn()
        unpairedChildInTheOverlay(email, "Noah")
        compose.onNodeWithText("Noah").performClick()
        compose.until { shows("Haven't installed Safes Kids on your child's device yet?") }
        compose.onNodeWithText("Haven't installed Safes Kids on your child's device yet?").performClick()
        // The stub backend serves this short link as the kids app download address.
        compose.until { shows("download.example/k") }
        compose.onNodeWithText("download.example/k").performClick()
        // nextStartedActivity takes the next intent the activity started off the shadow's queue,
        // so it is read once here.
        val opened = shadowOf(compose.activity).nextStartedActivity
        // The tapped link opens as an ACTION_VIEW intent, with the https scheme added in front of
        // the shown text.
        assertEquals(listOf(Intent.ACTION_VIEW, "https://download.example/k"), listOf(opened.action, opened.dataString))
    }

    @Test fun editChildSavesTheNewDetails() {
        val email = driver.signIn()
        val childId = runBlocking { driver.app.childInteractor.createChild.execute(CreateChildParam(null, "2016", Gender.Girl, "Mia")) }.id
        val edit = driver.vm<EditDeviceViewModel>()
        // The id has to be set before getChildByChildId, which loads the child it names.
        edit.childId = childId
        edit.getChildByChildId()
        // Waiting for the loaded name keeps the load from overwriting the edits that follow.
        driver.idleUntil { edit.name == "Mia" }
        edit.setChildName("Lena")
        edit.birthYear = "2014"
        edit.confirm()
        driver.await(edit.childEditionResult)
        // The gender was not edited, so it stays "girl" while the name and year change.
        assertEquals(listOf("Lena", "2014", "girl"), driver.childOf(email)!!.let { listOf(it.name, it.birthday, it.gender) })
        // The local copy is checked too, so the edit reached both the backend and the app's own
        // store.
        assertEquals("Lena", runBlocking { driver.app.childInteractor.getChildByChildId.execute(ChildParam(childId)) }!!.name)
    }

    @Test fun overlaySwitchesTheCurrentChild() {
        val email = driver.signIn()
        driver.backend.setSubscription(email, state = "active")
        // Storing the active plan before the UI runs lets a second device be added.
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        compose.actionButton().performClick()
        addAndPairChild(email, "Mia")
        // After the first pairing, Home shows Mia's device.
        compose.until { shows("Mia's phone") }
        compose.actionButton().performClick()
        compose.until { shows("Add new device") }
        compose.onNodeWithText("Add new device").performClick()
        addAndPairChild(email, "Noah")
        // The overlay stays open under the sheets and now offers both; Home keeps Mia's phone.
        var rounds = 0
        // `&&` stops early, so rounds only goes up on polls where all three texts are shown; the
        // wait ends on the 51st such poll, which is at least 51 looper steps of 20 ms, about one
        // second, with the overlay still offering both tablets.
        compose.until { shows("Tablet of Mia") && shows("Tablet of Noah") && shows("Mia's phone") && ++rounds > 50 }
        // The child list in the overlay may need scrolling before Noah's row can be tapped.
        compose.onNodeWithText("Noah").performScrollTo().performClick()
        compose.until { shows("Noah's phone") }
        compose.actionButton().performClick()
        compose.until { shows("Tablet of Mia") }
        compose.onNodeWithText("Mia").performScrollTo().performClick()
        compose.until { shows("Mia's phone") }
    }
}

/**
 * Exact-text match on the merged tree; fetchSemanticsNodes makes no assertion, so a missing text
 * gives false instead of failing the test.
 */
internal fun <A : androidx.activity.ComponentActivity> AndroidComposeTestRule<ActivityScenarioRule<A>, A>.shows(text: String) =
    onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Runs the app (main looper, its clock as time passes, and Compose) until [condition] holds. */
internal fun <A : androidx.activity.ComponentActivity> AndroidComposeTestRule<ActivityScenarioRule<A>, A>.until(
    condition: AndroidComposeTestRule<ActivityScenarioRule<A>, A>.() -> Boolean,
) {
    // The deadline is wall-clock time, 15 s, and separate from Robolectric's clock. When it
    // passes, check throws with a dump of the unmerged tree to depth 60. Each round moves the main
    // looper on 20 ms, so delayed tasks run and the app's clock advances, lets Compose settle, and
    // sleeps 10 ms so background threads can progress. The condition is tested first, so a
    // condition that already holds returns without any idling.
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting: " + onRoot(useUnmergedTree = true).printToString(maxDepth = 60) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        waitForIdle()
        Thread.sleep(10)
    }
}

/** Until [condition] holds, the kids app repeats its `child_setup` (the socket may still be connecting). */
internal fun <A : androidx.activity.ComponentActivity> AndroidComposeTestRule<ActivityScenarioRule<A>, A>.untilSocket(
    device: Device, condition: AndroidComposeTestRule<ActivityScenarioRule<A>, A>.() -> Boolean,
) {
    // Emits on the first round and then every 50th round (tries 0, 50, 100, …), about once per
    // second of looper time, so a socket that connects late still receives the event.
    var tries = 0
    until {
        if (tries++ % 50 == 0) TestHost.backend.emit("child_setup", mapOf("device_id" to device.id, "child_id" to device.childId))
        condition()
    }
}

/** The centre button of the bottom bar (beside the tabs; no text, no role). */
internal fun <A : androidx.activity.ComponentActivity> AndroidComposeTestRule<ActivityScenarioRule<A>, A>.actionButton() = onNode(
    hasClickAction() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role) and
        hasAnySibling(hasAnyDescendant(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)))
)

/**
 * Reads under the store's lock. It returns the most recently added child of the account with this
 * email, optionally only one with this name. accountByEmail!! throws if no account has that email.
 */
internal fun AppDriver<*>.childOf(email: String, name: String? = null): Child? = synchronized(backend.store) {
    backend.store.children.lastOrNull { it.ownerId == backend.store.accountByEmail(email)!!.id && (name == null || it.name == name) }
}


/**
 * The birth year is always "2015"; only the name and gender vary.
 */
internal fun AddChildViewModel.fill(name: String, gender: Gender) {
    setChildName(name)
    setChildBirthYear("2015")
    setChildGender(gender)
}

/** A child made through the app, with a device the kids app paired, stored as the app refreshes it. Returns child id and device. */
internal fun AppDriver<*>.pairedChild(name: String): Pair<String, Device> = runBlocking {
    // Everything goes through the app's interactors and the stub backend, with no UI.
    val childId = app.childInteractor.createChild.execute(CreateChildParam(null, "2015", Gender.Girl, name)).id
    val code = app.childInteractor.generatePairCode.execute(GeneratePairCodeParam(childId)).pairCode
    val device = backend.pairDevice(code, deviceName = "Phone of $name")
    // The refresh after pairing brings the new device into the app's local data.
    app.parentInteractor.fetchData.execute(Unit)
    childId to device
}
