/*
 * Robolectric tests for per-app rules on a paired child device. Each test starts with
 * smartAppScreen: it signs a parent in, can set a plan, creates a child, pairs a device with the
 * requested platform, stores three apps for it, and returns the smart app view model once it lists
 * three apps. Tests then call the screen's click handlers with that view model and send, through
 * the activity's universalEventHandler, the confirm events the confirmation sheets would send.
 * Results are checked both in the view model's list and in the backend store's rule types and
 * rules for the paired device. The device field is set by smartAppScreen, so it must run before
 * ruleTypes or rules.
 */
package de.landavel.safes.smart_app

import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import de.landavel.safes.base.presentation.ui.theme.AppTheme
import de.landavel.safes.smart_app.presentation.smart_app.SmartAppScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.child.domain.model.Platform
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.smart_app.domain.model.SmartApp
import de.landavel.safes.smart_app.domain.model.SmartAppCollection
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType
import de.landavel.safes.smart_app.domain.model.SmartAppSingle
import de.landavel.safes.smart_app.presentation.smart_app.AlwaysBlockedClickHandler
import de.landavel.safes.smart_app.presentation.smart_app.CollectionDeleteClickHandler
import de.landavel.safes.smart_app.presentation.smart_app.CollectionUsageLimitClickHandler
import de.landavel.safes.smart_app.presentation.smart_app.SmartAppViewModel
import de.landavel.safes.smart_app.presentation.smart_app.UsageLimitClickHandler
import de.landavel.safes.smart_app.presentation.smart_app.UsageLimitSelectedHandler
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.SmartAppUsageLimitSheet
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.SmartAppUsageLimitViewModel
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.component.SmartAppUsageLimitType
import de.landavel.safes.smart_app.presentation.smart_app_rule.smart_app_onboarding.SmartAppOnboardingViewModel
import de.landavel.safes.web.feature
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Per-app rules: the app list and its search, always allow/block, usage limits, deleting rules, the iOS notice. */
@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
class SmartAppJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    private lateinit var device: String
    /**
     * A getter, so it reads the current activity's handler on each use.
     */
    private val events get() = compose.activity.universalEventHandler

    /** A signed-in parent whose child paired a device with Chat, Game and Maps installed; returns the smart app screen's view model. */
    private fun smartAppScreen(platform: String = "android", vararg plan: Map<String, Any?>): SmartAppViewModel {
        // The interactor calls run inside runBlocking, so the child, pairing, app docs and parent
        // data exist before the view model is requested. A non-empty plan replaces the
        // subscription with an active one carrying those features.
        runBlocking {
            val email = driver.signIn()
            if (plan.isNotEmpty()) driver.backend.setSubscription(email, state = "active", features = plan.toList())
            val children = driver.app.childInteractor
            val child = children.createChild.execute(CreateChildParam(null, "2015", Gender.Boy, "Leo"))
            val code = children.generatePairCode.execute(GeneratePairCodeParam(child.id)).pairCode
            device = driver.backend.pairDevice(code, platform).id
            driver.backend.putDeviceDocs(device, "apps", app("chat", "Chat"), app("game", "Game"), app("maps", "Maps"))
            driver.app.parentInteractor.fetchData.execute(Unit)
        }
        return driver.vm<SmartAppViewModel>().also { vm -> driver.await(vm.smartApps) { it.size == 3 } }
    }

    /**
     * The backend document for one installed app, with an empty icon.
     */
    private fun app(id: String, name: String) = mapOf("_id" to id, "name" to name, "icon" to "")
    /**
     * Waits until smartApps satisfies the predicate and returns that list; apps { true } just
     * takes the current list.
     */
    private fun SmartAppViewModel.apps(until: (List<SmartApp>) -> Boolean) = driver.await(smartApps, until = until)
    /**
     * Only single-app entries are searched, so collection entries are skipped. first throws if no
     * single app has the id.
     */
    private fun List<SmartApp>.single(id: String) = filterIsInstance<SmartAppSingle>().first { it.application.id == id }
    /**
     * Reads under the store's lock and copies the map or list while holding it, so later backend
     * writes cannot change what a test is asserting on.
     */
    private fun ruleTypes() = synchronized(driver.backend.store) { driver.backend.store.state(device).appRuleTypes.toMap() }
    private fun rules() = synchronized(driver.backend.store) { driver.backend.store.state(device).smartAppRules.toList() }

    /** Ticks [ids] in select mode, as the list's select boxes do. */
    private fun SmartAppViewModel.tick(vararg ids: String) {
        // Select mode is switched on first. Each id is then looked up in a freshly awaited list,
        // and the helper waits until every ticked app reports selected.
        setIsSelectMode(true)
        ids.forEach { id -> changeSelectState(apps { true }.single(id)) }
        apps { list -> ids.all { list.single(it).selected } }
    }

    /** A new usage limit sheet's view model (each opening of the sheet gets its own). */
    private fun usageLimitSheet(): SmartAppUsageLimitViewModel = compose.activity.let {
        // A new ViewModelStore gives a fresh instance on every call instead of the activity's
        // shared one, while still using the activity's factory and creation extras.
        ViewModelProvider(ViewModelStore(), it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[SmartAppUsageLimitViewModel::class.java]
    }

    /** Sets an every-day limit of [seconds] for the selected apps through the usage limit sheet. */
    private fun usageLimit(isEdit: Boolean, seconds: Int, loaded: SmartAppUsageLimitViewModel.() -> Unit = {}) = usageLimitSheet().apply {
        // After init the sheet waits for its app list. The loaded hook runs next, so edit tests
        // can check the restored values before they are overwritten. Done is then pressed and the
        // helper waits until doneSuccessful holds any result.
        init(isEdit)
        driver.await(smartApps) { it.isNotEmpty() }
        loaded()
        setEveryDayTimeLimit(seconds)
        onDoneClick()
        driver.idleUntil { doneSuccessful != null }
    }

    @Test fun listsTheChildsAppsAndSearchesThem() {
        val screen = smartAppScreen()
        // With the clock's auto-advance off, frames only move through settle. The real screen is
        // then set as the activity's content with no-op callbacks.
        compose.mainClock.autoAdvance = false
        compose.runOnUiThread { compose.activity.setContent { AppTheme(false) { SmartAppScreen({}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}) } } }
        driver.idleUntil { settle(); compose.onAllNodesWithText("Maps").fetchSemanticsNodes().isNotEmpty() }
        listOf("Chat", "Game", "Maps").forEach { compose.onNodeWithText(it).assertExists() }
        // Typing "am" should leave Game and remove Chat.
        compose.onNode(hasSetTextAction()).performTextInput("am")
        driver.idleUntil { settle(); compose.onAllNodesWithText("Chat").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Game").assertExists()
        // Onboarding starts unconfirmed. Confirming it through the onboarding view model shows up
        // in the smart app view model's flow.
        assertFalse(runBlocking { screen.isOnboardingConfirmed.first() })
        driver.vm<SmartAppOnboardingViewModel>().confirmOnboarding()
        driver.idleUntil { runBlocking { screen.isOnboardingConfirmed.first() } }
    }

    /**
     * Ten steps of 100 ms, idling after each, pass one second of frame time.
     */
    private fun settle() = repeat(10) { compose.mainClock.advanceTimeBy(100); driver.idleUntil { true } }

    @Test fun alwaysBlockIsSetAndTakenBack() {
        val screen = smartAppScreen()
        // Calling the handler on a game with no rule and then confirming stores BLACK_LIST for it.
        // The same handler and the same confirm event on the blocked game remove the rule, leaving
        // NoRule and no backend entry.
        AlwaysBlockedClickHandler(screen) {}(screen.apps { true }.single("game"))
        events.sendEvent("smart_app_always_block_confirm")
        val blocked = screen.apps { it.single("game").ruleType == SmartAppRuleType.AlwaysBlocked }.single("game")
        assertEquals("BLACK_LIST", ruleTypes()["game"])
        AlwaysBlockedClickHandler(screen) {}(blocked)
        events.sendEvent("smart_app_always_block_confirm")
        screen.apps { it.single("game").ruleType == SmartAppRuleType.NoRule }
        assertNull(ruleTypes()["game"])
    }

    @Test fun selectedAppsAreAllowedTogether() {
        val screen = smartAppScreen()
        screen.tick("chat", "maps")
        // The collection confirm allows both ticked apps at once: only they get WHITE_LIST, game
        // keeps NoRule, and select mode ends.
        events.sendEvent("smart_app_always_allow_collection_confirm")
        val list = screen.apps { l -> listOf("chat", "maps").all { l.single(it).ruleType == SmartAppRuleType.AlwaysAllowed } }
        assertEquals(SmartAppRuleType.NoRule, list.single("game").ruleType)
        assertEquals(mapOf("chat" to "WHITE_LIST", "maps" to "WHITE_LIST"), ruleTypes())
        assertFalse(screen.isSelectMode)
    }

    @Test fun usageLimitOfACollectionIsSetAndEdited() {
        val screen = smartAppScreen()
        screen.tick("chat", "game")
        // The first callback is the iOS notice, so here it fails the test because the device is
        // Android.
        UsageLimitSelectedHandler(screen, { fail("not an iOS device") }) {}()
        // 3600 seconds, one hour every day, makes a single rule holding both apps, which the list
        // shows as one collection with HasRule.
        usageLimit(isEdit = false, seconds = 3600)
        assertEquals(listOf("chat", "game"), rules().single().apps.sorted())
        val collection = screen.apps { it.any { a -> a is SmartAppCollection } }.filterIsInstance<SmartAppCollection>().single()
        assertEquals(SmartAppRuleType.HasRule, collection.ruleType)

        // Saving clears the selection. Clicking the collection then calls the edit callback and
        // selects its apps again.
        screen.apps { l -> l.filterIsInstance<SmartAppSingle>().none { it.selected } }
        var edit = false
        CollectionUsageLimitClickHandler(screen, { edit = true }) { fail("the collection has a rule") }(collection)
        assertTrue(edit)
        screen.apps { l -> listOf("chat", "game").all { l.single(it).selected } }
        // The edit sheet must restore EveryDay and 3600 before the limit is changed to 1800.
        usageLimit(isEdit = true, seconds = 1800) {
            assertEquals(SmartAppUsageLimitType.EveryDay, usageLimitType)
            assertEquals(3600, everyDayTime)
        }
        // The days are serialized with Gson to read each duration. All seven days must carry
        // "1800".
        val days = com.google.gson.Gson().toJsonTree(rules().single().days).asJsonArray
        assertEquals(List(7) { "1800" }, days.map { it.asJsonObject["duration"].asString })
    }

    @Test fun collectionRuleIsDeleted() {
        val screen = smartAppScreen()
        screen.tick("chat", "game")
        usageLimit(isEdit = false, seconds = 3600)
        val collection = screen.apps { it.any { a -> a is SmartAppCollection } }.filterIsInstance<SmartAppCollection>().single()
        // The delete handler and its confirm event remove the collection from the list and the
        // rule from the backend.
        CollectionDeleteClickHandler(screen) {}(collection)
        events.sendEvent("smart_app_collection_delete_confirm")
        screen.apps { it.none { a -> a is SmartAppCollection } }
        assertTrue(rules().isEmpty())
    }

    @Test fun customDaysOutsideThePlanLeadToPayment() {
        // The plan turns off custom smart app rules.
        val screen = smartAppScreen(plan = arrayOf(feature("smart_app_rule", "create_or_update_custom_smart_app_rule" to false)))
        screen.tick("chat")
        // This view model is the one the composable below gets, so its access flag and app list
        // are what the sheet shows.
        val sheet = driver.vm<SmartAppUsageLimitViewModel>()
        var payment = 0
        compose.mainClock.autoAdvance = false
        compose.runOnUiThread { compose.activity.setContent { AppTheme(false) { SmartAppUsageLimitSheet({}, false, { payment++ }) } } }
        // Waits until the access says custom days are not allowed and the apps have loaded,
        // letting frames advance while it waits.
        driver.idleUntil { settle(); sheet.smartAppAccess.value?.canSetCustomDay == false && sheet.smartApps.value.isNotEmpty() }
        sheet.setEveryDayTimeLimit(3600)
        settle()
        // With custom days outside the plan, the click only calls the payment callback and the
        // limit type stays EveryDay.
        compose.onNodeWithText("Set rule for custom days").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(1, payment)
        assertEquals(SmartAppUsageLimitType.EveryDay, sheet.usageLimitType)
    }

    @Test fun usageLimitsAreNotOfferedForIosDevices() {
        val screen = smartAppScreen(platform = "ios")
        // Waits until the view model knows the device is iOS. The handlers below then call only
        // the not-available callback, twice in total, and leave no app selected.
        driver.idleUntil { screen.platform == Platform.Ios }
        var notAvailable = 0
        UsageLimitClickHandler(screen, { notAvailable++ }, { fail() }) { fail() }(screen.apps { true }.single("game"))
        UsageLimitSelectedHandler(screen, { notAvailable++ }) { fail() }()
        assertEquals(2, notAvailable)
        assertNull(screen.selectedSmartApp)
    }

    @Test fun singleAppCustomDayLimitIsRestoredForEditAndDeleted() {
        val screen = smartAppScreen()
        // With no rule yet the handler selects maps for a new limit, and the sheet is then used
        // directly.
        UsageLimitClickHandler(screen, { fail() }, { fail("no rule yet") }) {}(screen.apps { true }.single("maps"))
        screen.apps { it.single("maps").selected }
        usageLimitSheet().apply {
            init(false)
            driver.await(smartApps) { it.isNotEmpty() }
            // Switches to custom days. 600 seconds, ten minutes, is set on Saturday and Sunday is
            // turned off, so the stored rule is marked customized.
            changeUsageLimitType()
            saturdayTime = 600
            sundayEnabled = false
            onDoneClick()
            driver.idleUntil { doneSuccessful != null }
        }
        val maps = screen.apps { it.single("maps").ruleType == SmartAppRuleType.HasRule }.single("maps")
        assertTrue(rules().single().isCustomized)

        var edited: String? = null
        // For an app that already has a rule, the handler passes the app's name to the edit
        // callback and selects the app again.
        UsageLimitClickHandler(screen, { fail() }, { edited = it }) { fail("the app has a rule") }(maps)
        assertEquals("Maps", edited)
        screen.apps { it.single("maps").selected }
        usageLimitSheet().apply {
            // A new sheet in edit mode must restore the custom-day type, Saturday's 600 and the
            // disabled Sunday.
            init(true)
            driver.await(smartApps) { it.isNotEmpty() }
            assertEquals(SmartAppUsageLimitType.CustomDay, usageLimitType)
            assertEquals(600, saturdayTime)
            assertFalse(sundayEnabled)
        }
        // The delete events are sent in this order, select and then confirm. After them the app is
        // back to NoRule and the backend holds no rules.
        events.sendEvent("smart_app_delete_select")
        events.sendEvent("smart_app_delete_confirm")
        screen.apps { it.single("maps").ruleType == SmartAppRuleType.NoRule }
        assertTrue(rules().isEmpty())
    }
}
