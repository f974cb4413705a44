/*
 * Robolectric tests drive the screen-time rules feature end to end. Each test signs a parent in,
 * pairs one child device on the driver's backend, then acts through the feature's view models or
 * through Compose screens set straight into MainActivity. It checks both the view model state and
 * the rule JSON that the backend's store holds. pairedDevice runs first in every test: it sets
 * email, which plan reads, and it makes the app fetch the new device. Shown screens run on a
 * Compose clock that only settle advances, and the backend's store is read or changed only under
 * its own lock.
 */
package de.landavel.safes.smart_screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import de.landavel.safes.base.presentation.ui.theme.AppTheme
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.SmartScreenScreen
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen.AddSmartScreenSheet
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen.EditSmartScreenSheet
import com.google.gson.JsonObject
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.smart_screen.domain.model.RuleState
import de.landavel.safes.smart_screen.domain.model.smart_screen.InstantBlockStatus
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.SmartScreenViewModel
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen.AddSmartScreenViewModel
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen.CustomDayRuleAction
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.RuleType
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen.EditSmartScreenViewModel
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding.SmartScreenOnboardingViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Screen-time jobs: the rules and this week's usage, instant block, and adding, editing, switching and deleting rules. */
@RunWith(RobolectricTestRunner::class)
class SmartScreenJobsTest {
    /**
     * TestHost.install runs once for the class, before the activity rule launches MainActivity for
     * any test.
     */
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    /**
     * A fresh MainActivity is launched for each test, so view models fetched through driver.vm
     * start from that activity's state.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)

    /**
     * Set only by pairedDevice; plan reads it, so calling plan before pairedDevice throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var email: String

    /** A signed-in parent whose child has paired one device; returns the device id. */
    private fun pairedDevice(platform: String = "android"): String = runBlocking {
        // The order matters: the child must exist before a pair code can be made for it, and the
        // device must be paired on the backend before fetchData, or the app would not know the
        // device.
        email = driver.signIn()
        val children = driver.app.childInteractor
        val child = children.createChild.execute(CreateChildParam(null, "2015", Gender.Girl, "Mia"))
        val code = children.generatePairCode.execute(GeneratePairCodeParam(child.id)).pairCode
        // The backend's device id is returned after the app re-fetches its parent data, so view
        // models created afterwards see the paired device.
        driver.backend.pairDevice(code, platform).id.also { driver.app.parentInteractor.fetchData.execute(Unit) }
    }

    /**
     * Copies the device's rules while holding the store's lock, so the app's background work
     * cannot change the list while assertions read it.
     */
    private fun screens(device: String): List<JsonObject> = synchronized(driver.backend.store) { driver.backend.store.state(device).smartScreens.toList() }

    /** Adds an every-day rule through the add sheet's view model. */
    private fun addEverydayRule(name: String, start: String = "08:00:00", end: String = "20:00:00", limit: Float = 0.5f) {
        // The rule is built through the add view model's setters, the same way the sheet does it.
        // The usage limit is a fraction of the start-to-end window: 0.5 over 08:00–20:00 is half
        // of twelve hours.
        val add = driver.vm<AddSmartScreenViewModel>()
        add.screenTimeNameChanged(name)
        add.startTimeChanged(start)
        add.endTimeChanged(end)
        add.usageLimitChanged(limit)
        add.addRule()
        // addRule works in the background, so the helper returns only once addSucceeded is set and
        // the rule is in the backend's store.
        driver.idleUntil { add.addSucceeded }
    }

    /** Shows [content] as the app's navigation would host it, with Compose's clock driven by hand (the screens animate). */
    private fun show(content: @Composable () -> Unit) {
        // With auto-advance off, animations and recompositions move only when settle steps the
        // clock, so a test can't race a half-finished transition.
        compose.mainClock.autoAdvance = false
        compose.runOnUiThread { compose.activity.setContent { AppTheme(false) { content() } } }
        settle()
    }

    /**
     * Ten steps of 100 ms advance the Compose clock by one second; after each step the driver is
     * idled, so background work triggered by that frame can finish.
     */
    private fun settle() = repeat(10) { compose.mainClock.advanceTimeBy(100); driver.idleUntil { true } }

    /**
     * Gives the local calendar day n days before today in the yyyyMMdd form the backend's usage
     * records use. For example, daysAgo(0) is today and daysAgo(2) is the day before yesterday.
     */
    private fun daysAgo(n: Int) = SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -n) }.time)

    @Test fun seesRulesAndThisWeeksAverageUsage() {
        val device = pairedDevice()
        driver.backend.addAppUsage(device, daysAgo(0), "com.game", "Game", 5400)
        driver.backend.addAppUsage(device, daysAgo(2), "com.chat", "Chat", 1800)
        addEverydayRule("School nights")
        val screen = driver.vm<SmartScreenViewModel>()
        // Both loads must finish: the rules list and a seven-day report covering this week.
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() && screen.smartScreenReport.size == 7 }
        // The expected "1h " is the 7200 seconds of both records (5400 + 1800) divided by the two
        // days that have usage, not by seven.
        assertEquals("1h ", screen.smartScreenReportAvg)
        show { SmartScreenScreen({}, {}, {}, {}, {}) }
        // settle runs inside the condition, so each poll also advances the hand-driven clock until
        // the rule's name is composed.
        driver.idleUntil { settle(); compose.onAllNodesWithText("School nights").fetchSemanticsNodes().isNotEmpty() }
        // Onboarding starts unconfirmed for a new parent. Confirming it through the onboarding
        // view model must then show up in the screen view model's flow.
        assertFalse(runBlocking { screen.isOnboardingConfirmed().first() })
        driver.vm<SmartScreenOnboardingViewModel>().confirmOnboarding()
        driver.idleUntil { runBlocking { screen.isOnboardingConfirmed().first() } }
    }

    @Test fun instantBlockSwitchesTheDevice() {
        val device = pairedDevice()
        val screen = driver.vm<SmartScreenViewModel>()
        // Waits until the first load is over and the backend holds an instant-block record for the
        // device, so the toggle below acts on loaded state.
        driver.idleUntil { !screen.instantBlockIsLoading && synchronized(driver.backend.store) { driver.backend.store.state(device).instantBlock } != null }
        screen.toggleInstantBlockStatus(true)
        driver.idleUntil { screen.instantBlockStatus == InstantBlockStatus.Activated }
        // The switch must reach the backend, not only the view model, so the stored record's
        // enabled flag is checked.
        assertTrue(synchronized(driver.backend.store) { driver.backend.store.state(device).instantBlock!!["enabled"].asBoolean })
        // A refresh reloads the status, and Activated must survive it; that shows the status came
        // back from the backend rather than being kept only in memory.
        screen.refresh()
        driver.idleUntil { !screen.instantBlockIsLoading }
        assertEquals(InstantBlockStatus.Activated, screen.instantBlockStatus)
    }

    @Test fun ruleSwitchTurnsTheRuleOff() {
        val device = pairedDevice()
        addEverydayRule("Bedtime")
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        // Turning the single rule's switch off should make it Deactivated in the view model and
        // set enabled to false in the stored JSON.
        screen.ruleBlockChanged(screen.smartScreenRules.single(), false)
        driver.idleUntil { screen.smartScreenRules.single().state == RuleState.Deactivated }
        assertFalse(screens(device).single()["enabled"].asBoolean)
    }

    @Test fun addSheetSavesANamedRuleForEveryDay() {
        val device = pairedDevice()
        var listUpdated = false
        var dismissed = false
        // The payment callback fails the test, because saving an every-day rule must not route to
        // payment.
        show { AddSmartScreenSheet(dismiss = { dismissed = true }, updateSmartScreens = { listUpdated = true }, navigateToPayment = { fail("no payment") }) }
        // The name is typed into the sheet's text input. The times and limit are left at the
        // sheet's defaults.
        compose.onNode(hasSetTextAction()).performTextInput("Bedtime")
        settle()
        compose.onNodeWithText("Done").performClick()
        driver.idleUntil { settle(); listUpdated && dismissed }
        val rule = screens(device).single()
        assertEquals("Bedtime", rule["name"].asString)
        // Left untouched, the sheet's end time is 23:59:59, and it is written to all seven days.
        assertEquals(List(7) { "23:59:59" }, rule.getAsJsonArray("days").map { it.asJsonObject["end_time"].asString })
    }

    @Test fun overnightWindowWrapsPastMidnight() {
        val device = pairedDevice()
        // 22:00 to 06:00 crosses midnight, so the window is the eight hours between them rather
        // than a negative span.
        addEverydayRule("Nights", start = "22:00:00", end = "06:00:00", limit = 0.5f)
        val days = screens(device).single().getAsJsonArray("days").map { it.asJsonObject }
        assertEquals((0..6).toList(), days.map { it["day"].asInt })
        // The duration is in seconds: half (0.5) of the 28800-second window gives 14400, stored as
        // a string on every one of the seven days, indexed 0 to 6.
        assertTrue(days.all { it["start_time"].asString == "22:00:00" && it["end_time"].asString == "06:00:00" && it["duration"].asString == "14400" })
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        val day = screen.smartScreenRules.single().days.first()
        // When read back, the wrapped window gives a sliderEnd of 480, which is the eight hours in
        // minutes, and the 0.5 limit is kept.
        assertEquals(480, day.sliderEnd)
        assertEquals(0.5f, day.usageLimit)
    }

    @Test fun ruleWithADayWithoutAnEndTimeStillLoads() {
        val device = pairedDevice()
        addEverydayRule("Homework")
        // Blanks the first day's end_time directly in the store, under its lock, after the rule
        // was saved, so only the load path meets the missing value.
        synchronized(driver.backend.store) { driver.backend.store.state(device).smartScreens.single().getAsJsonArray("days").first().asJsonObject.addProperty("end_time", "") }
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        assertEquals("Homework", screen.smartScreenRules.single().name)
        // The rule still loads by name, and the error flag stays false.
        assertFalse(screen.gettingRulesError)
    }

    /** Sets the plan's smart_screen feature with or without the custom-days action, as `parent/me` reports it. */
    private fun plan(customDays: Boolean) {
        // The plan holds a smart_screen feature whose create_or_update_custom_smart_screen action
        // is on or off as asked.
        driver.backend.setSubscription(email, state = "active", features = listOf(mapOf("name" to "smart_screen", "is_active" to true,
            "actions" to listOf(mapOf("name" to "create_or_update_custom_smart_screen", "is_active" to customDays)))))
        // The app re-reads parent/me, so its stored plan features match the new subscription.
        // Without this, the access checks would still use the old plan.
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
    }

    @Test fun customDaysWithoutThePlansActionOpenPayment() {
        pairedDevice()
        plan(customDays = false)
        var paymentOpened = false
        show { AddSmartScreenSheet(dismiss = {}, updateSmartScreens = {}, navigateToPayment = { paymentOpened = true }) }
        driver.idleUntil { settle(); compose.onAllNodesWithText("Premium").fetchSemanticsNodes().isNotEmpty() }
        // Invokes the Premium node's click action directly, through its semantics.
        compose.onNodeWithText("Premium").performSemanticsAction(SemanticsActions.OnClick)
        settle()
        assertTrue(paymentOpened)
        // Picking custom days without the plan's action opens payment, and the rule type stays
        // Everyday.
        assertEquals(RuleType.Everyday, driver.vm<AddSmartScreenViewModel>().ruleType)
    }

    @Test fun customDaysOnTheEditSheetWithoutThePlansActionOpenPayment() {
        pairedDevice()
        addEverydayRule("Homework")
        plan(customDays = false)
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        var paymentOpened = false
        // The edit sheet gets the loaded rule and the same plan gate as the add sheet.
        show { EditSmartScreenSheet(screen.smartScreenRules.single(), dismiss = {}, navigateToPayment = { paymentOpened = true }, updateSmartScreens = {}) }
        driver.idleUntil { settle(); compose.onAllNodesWithText("Premium").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Premium").performSemanticsAction(SemanticsActions.OnClick)
        settle()
        assertTrue(paymentOpened)
        assertEquals(RuleType.Everyday, driver.vm<EditSmartScreenViewModel>().ruleType)
    }

    @Test fun customDayRuleKeepsEachDaysSwitch() {
        val device = pairedDevice()
        plan(customDays = true)
        val add = driver.vm<AddSmartScreenViewModel>()
        add.screenTimeNameChanged("Custom")
        add.startTimeChanged("08:00:00")
        add.endTimeChanged("20:00:00")
        // An observer keeps the LiveData active, so its value is filled in. The wait below would
        // otherwise not end.
        add.smartScreenAccess.observeForever {}
        driver.idleUntil { add.smartScreenAccess.value != null }
        // Builds the custom-day action from the loaded access and runs it at once. With the plan's
        // action on, it switches the view model to custom days, and the payment lambda must not
        // run.
        CustomDayRuleAction(add.smartScreenAccess.value!!, add) { fail("custom days are in the plan") }()
        // Only Saturday's switch is turned off. The other six days keep their switch on.
        add.customDaySwitchChanged(add.customDaysRules.first { it.day == WeekDay.Saturday }, false)
        add.addRule()
        driver.idleUntil { add.addSucceeded }
        val rule = screens(device).single()
        assertTrue(rule["isCustomized"].asBoolean)
        // The rule is stored as customized, and the only disabled entry has day index 0, the index
        // the backend uses for Saturday here.
        assertEquals(listOf(0), rule.getAsJsonArray("days").map { it.asJsonObject }.filterNot { it["enabled"].asBoolean }.map { it["day"].asInt })
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        // The app maps index 0 back to Saturday when it reads the rule, so the round trip keeps
        // each day's switch.
        assertEquals(listOf(WeekDay.Saturday), screen.smartScreenRules.single().days.filterNot { it.enabled }.map { it.day })
    }

    @Test fun editSheetSavesTheNewName() {
        val device = pairedDevice()
        addEverydayRule("Homework")
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        var listUpdated = false
        // The sheet is seeded with the rule that was added with the default 20:00:00 end time.
        show { EditSmartScreenSheet(screen.smartScreenRules.single(), dismiss = {}, navigateToPayment = {}, updateSmartScreens = { listUpdated = true }) }
        // Text replacement, not input, so the old name "Homework" is removed rather than appended
        // to.
        compose.onNode(hasSetTextAction()).performTextReplacement("Homework time")
        settle()
        compose.onNodeWithText("Done").performClick()
        driver.idleUntil { settle(); listUpdated }
        val rule = screens(device).single()
        assertEquals("Homework time", rule["name"].asString)
        // Only the name changed: the 20:00:00 end time from addEverydayRule stays on all seven
        // days.
        assertEquals(List(7) { "20:00:00" }, rule.getAsJsonArray("days").map { it.asJsonObject["end_time"].asString })
    }

    @Test fun editingOnlyTheNameKeepsTheUsageLimit() {
        val device = pairedDevice()
        addEverydayRule("Homework", start = "08:00:00", end = "08:22:00", limit = 0.6f)
        // A 0.6 share of the 22-minute window is 13.2 minutes. The stored 780 seconds is 13 whole
        // minutes, and the edit must keep exactly that value.
        assertEquals(List(7) { "780" }, screens(device).single().getAsJsonArray("days").map { it.asJsonObject["duration"].asString })
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        val edit = driver.vm<EditSmartScreenViewModel>()
        // Loads the rule into the edit view model, as tapping the rule's row would do.
        edit.smartScreenItemClicked(screen.smartScreenRules.single())
        edit.ruleNameChanged("Homework time")
        // Only the name is changed before saving, so any change to duration would come from the
        // edit path rewriting the days.
        edit.editRule()
        driver.idleUntil { edit.editSucceeded }
        val rule = screens(device).single()
        assertEquals("Homework time", rule["name"].asString)
        assertEquals(List(7) { "780" }, rule.getAsJsonArray("days").map { it.asJsonObject["duration"].asString })
    }

    @Test fun everydayEndTimeCanBePickedBeforeTheStartTime() {
        pairedDevice()
        addEverydayRule("Homework")
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        val edit = driver.vm<EditSmartScreenViewModel>()
        edit.smartScreenItemClicked(screen.smartScreenRules.single())
        edit.setRuleTypeChanged(RuleType.Everyday)
        // The every-day end time moves from 20:00:00 to 10:00:00 on all seven days at once.
        edit.everydayRuleEndTimeChanged("10:00:00")
        val days = edit.everydayRule!!.days
        assertEquals(List(7) { "10:00:00" }, days.map { it.endTime })
        // After this change, no day's slider is enabled.
        assertTrue(days.none { it.sliderEnable })
    }

    @Test fun deletedRuleIsRemoved() {
        val device = pairedDevice()
        addEverydayRule("Weekend")
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        // The confirm event below deletes whatever deleteCandidateItem holds, so it is set first.
        screen.deleteCandidateItem = screen.smartScreenRules.single()
        // This is the event the delete confirmation sends through the activity's universal event
        // handler.
        compose.activity.universalEventHandler.sendEvent("smart_screen_delete")
        // A non-empty deleteMessage marks that the delete finished. After it, the rule is gone
        // from both the view model and the backend.
        driver.idleUntil { screen.deleteMessage.isNotEmpty() }
        assertTrue(screen.smartScreenRules.isEmpty())
        assertTrue(screens(device).isEmpty())
    }

    @Test fun deletingARuleThatIsGoneShowsTheServersMessage() {
        val device = pairedDevice()
        addEverydayRule("Old")
        val screen = driver.vm<SmartScreenViewModel>()
        driver.idleUntil { screen.smartScreenRules.isNotEmpty() }
        // The backend forgets the rule while the app still lists it, so the delete request targets
        // a rule that no longer exists.
        synchronized(driver.backend.store) { driver.backend.store.state(device).smartScreens.clear() }
        screen.deleteCandidateItem = screen.smartScreenRules.single()
        compose.activity.universalEventHandler.sendEvent("smart_screen_delete")
        // The server's error text reaches the screen's one-shot message event unchanged.
        assertEquals("Smart screen not found", driver.await(screen.message).getContentIfNotHandled())
        // After a failed delete, the rule stays in the app's list.
        assertEquals(1, screen.smartScreenRules.size)
    }
}
