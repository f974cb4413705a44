/*
 * Opens each route and bottom sheet of the app's navigation graphs straight through the
 * NavHostController that holds it, with sample arguments. It then checks that an expected text, a
 * KropView or an indeterminate progress bar appears. The SlotTables rule tags each new activity's
 * ComposeView with a slot table set. Walking those tables finds the live NavHostController
 * instances, and the one whose graph contains a given route is used. The Compose clock is stepped
 * by hand through until. navController signs in, pairs a child and waits for the main screen and
 * the right controller, and opens then visits each route and pops back to where it began.
 */
package de.landavel.safes.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import com.avito.android.krop.KropView
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.util.JsonUtil
import de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet.GetParentNameViewModel
import de.landavel.safes.child.pairedChild
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.presentation.ui.main.getSerializableDays
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.SmartScreenViewModel
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen.AddSmartScreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import de.landavel.safes.base.presentation.AppScreen as BaseScreen
import de.landavel.safes.presentation.AppScreen.BottomSheet as B
import de.landavel.safes.presentation.AppScreen.Screen as S

/** Each route and sheet of the app's nav graphs, opened through its NavController with its arguments, shows its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NavGraphTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
        /**
         * Markers that shows() treats as a crop view or a loading indicator instead of as text.
         */
        private const val CROP = "<KropView>"
        private const val LOADING = "<progress>"
    }

    /** The composition's slot tables as the layout inspector gets them (the set is on the activity's ComposeView). */
    class SlotTables : ExternalResource() {
        /**
         * Filled by the Compose runtime once the set is stored as the ComposeView's slot table set
         * tag. It is read in controller().
         */
        private val tables = mutableSetOf<CompositionData>()
        private val app get() = ApplicationProvider.getApplicationContext<Application>()
        private val tagger = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) =
                activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).setTag(androidx.compose.ui.R.id.inspection_slot_table_set, tables)
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        /**
         * Registered before the activity rule (order 0 below), so the activity it launches is
         * tagged as well.
         */
        override fun before() = app.registerActivityLifecycleCallbacks(tagger)
        override fun after() = app.unregisterActivityLifecycleCallbacks(tagger)

        /** The composition's NavController whose graph holds [route]. */
        fun controller(route: String): NavHostController? {
            val found = mutableSetOf<NavHostController>()
            fun walk(group: CompositionGroup) {
                // Each group's data slots are searched for NavHostController instances, recursing
                // into every child group.
                group.data.forEach { if (it is NavHostController) found += it }
                group.compositionGroups.forEach(::walk)
            }
            // Iterates over a copy, because the runtime may add tables while the walk runs.
            tables.toList().forEach { it.compositionGroups.forEach(::walk) }
            // NavController.graph throws if no graph is set yet. runCatching turns that into null,
            // as it does a route the graph lacks.
            return found.firstOrNull { runCatching { it.graph.findNode(route) }.getOrNull() != null }
        }
    }

    /**
     * Order 0 wraps the compose rule, so the callbacks are in place before MainActivity is
     * created.
     */
    @get:Rule(order = 0) val tables = SlotTables()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    private lateinit var child: String
    /**
     * The image URI is Base64-encoded, because it is passed as a route argument.
     */
    private val uri = Base64.encodeToString("content://media/external/images/1".toByteArray(), Base64.DEFAULT)

    /**
     * Holds every KropView already seen. shows(CROP) is only true for a view not seen before, so a
     * leftover crop view from an earlier route does not count.
     */
    private val cropViews = mutableSetOf<View>()

    /**
     * landsOn names the route expected after navigating, for screens that move on at once. For
     * example, forgotPinCode ends on forgotPinCodeVerification.
     */
    private class Open(val screen: BaseScreen<*>, val shows: String, vararg val args: Any?, val landsOn: String? = null)

    /**
     * A screen's or a sheet's name. Any other subtype fails the cast.
     */
    private val BaseScreen<*>.route get() = (this as? BaseScreen.Screen)?.name ?: (this as BaseScreen.BottomSheet).name

    private fun shows(what: String) = when (what) {
        // Walks the view tree one level at a time from the decor view. ifEmpty(null) ends the
        // sequence once a level has no children.
        CROP -> generateSequence(listOf<View>(compose.activity.window.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().any { it is KropView && cropViews.add(it) }
        // Any node whose progress range is indeterminate counts as the loading screen.
        LOADING -> compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()
        else -> compose.onAllNodesWithText(what, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Runs the main looper and Compose's clock (by hand: screens have endless progress animations) until [done]. */
    private fun until(what: () -> String, done: () -> Boolean) {
        // Gives up after 15 seconds. check throws with the caller's message and a dump of the
        // unmerged tree up to 40 levels deep.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: ${what()}\n" + compose.onRoot(useUnmergedTree = true).printToString(maxDepth = 40) }
            // Each round runs the main looper for 20 ms, moves the Compose clock 100 ms and waits
            // for idle. With autoAdvance off, this is the only way the clock moves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.mainClock.advanceTimeBy(100)
            compose.waitForIdle()
        }
    }

    /** A signed-in parent with a paired child, the main screen shown; returns the NavController whose graph holds [route]. */
    private fun navController(route: String): NavHostController {
        // Turned off before sign-in, so no endless animation keeps the test waiting from the
        // start.
        compose.mainClock.autoAdvance = false
        driver.signIn()
        // The first element of the paired child pair is passed as the child argument of the routes
        // below.
        child = driver.pairedChild("Mia").first
        var nav: NavHostController? = null
        // The controller is stored as a side effect of the condition, once the main screen shows
        // and a graph holds the route.
        until({ "no NavController with $route" }) { shows("Web surf activity") && tables.controller(route).also { nav = it } != null }
        return nav!!
    }

    /** Opens each route as the app does, finds its screen, and goes back to where it started (until the screen has gone). */
    private fun NavHostController.opens(vararg routes: Open) {
        // The route the controller started on. Every visit pops back to it, keeping that entry
        // itself.
        val start = currentBackStackEntry!!.destination.id
        routes.forEach { open ->
            val shownBefore = shows(open.shows)
            navigate(open.screen, *open.args)
            val landsOn = open.landsOn ?: open.screen.route
            until({ "${open.screen.route} on ${currentBackStackEntry?.destination?.route}, not showing ${open.shows}" }) {
                // Text after '?' is dropped, because optional arguments are appended as a query.
                currentBackStackEntry?.destination?.route?.substringBefore('?') == landsOn && shows(open.shows)
            }
            popBackStack(start, false)
            // Waits until the screen is gone, so the next route's check cannot be met by this one.
            if (!shownBefore) until({ "${open.screen.route} still shown" }) { !shows(open.shows) }
        }
    }

    /**
     * The main screen's name locates the root graph's controller. The block runs before opens, so
     * the name sheet is already settled.
     */
    @Test fun rootGraphRoutesShowTheirScreens() = navController(S.main.name).also {
        // The parent has seen the name sheet, which the messages screens otherwise open over themselves.
        driver.vm<GetParentNameViewModel>().setParentNameSheetVisit()
        // Waits until the chat interactor no longer asks for the name sheet, so it cannot cover
        // the message screens.
        until({ "name sheet still due" }) { runBlocking { !driver.app.chatInteractor.shouldBeShownGetParentNameSheet.execute(Unit) } }
    }.opens(
        Open(S.onBoarding, "Welcome to Safes"), Open(S.chooseRole, "Whose device is this?"),
        Open(S.signIn, "Sign in here or Sign up"), Open(S.signUp, "Sign up now or Sign in"),
        Open(S.signUpVerification, "Enter verification code", "a@example.com", "120", "49", "DE", "Germany", null),
        Open(S.setupPassword, "Set a password to sign in to your account.", "email", "Germany", "a@example.com"),
        Open(S.createPinCode, "Create PIN code"), Open(S.checkPassword, "Enter password", "a@example.com", "email"),
        Open(S.oneTimeCheckPassword, "One-time password", "a@example.com", "email", "120"),
        Open(S.forgotPasswordVerification, "Reset password", "a@example.com", "email", "120"),
        Open(S.setUpNewPassword, "Set up new password"),
        Open(S.forgotPinCode, "Reset PIN code", landsOn = S.forgotPinCodeVerification.name),
        Open(S.forgotPinCodeVerification, "Reset PIN code", "email", "a@example.com", "120"),
        Open(S.setUpNewPinCode, "Set up new PIN code", "token"), Open(S.loading, LOADING), Open(S.main, "Web surf activity"),
        Open(S.checkPinCode, "Enter your PIN code to continue."),
        Open(S.familyMessages, "No family messages yet"),
        Open(S.schoolMessages, "No school messages yet"), Open(S.familySchoolMessages, "No school messages yet"),
        Open(S.chat, "can send messages", "channel"), Open(S.newMessage, "Select a contact"), Open(S.createGroupChat, "Create group chat"),
        Open(S.crop, CROP, uri), Open(S.editChildCrop, CROP, uri, child), Open(S.parentCrop, CROP, uri),
    )

    @Test fun rootGraphSheetsOpen() {
        val nav = navController(S.main.name)
        // Adds a real screen time rule, Nights, from 20:00 to 07:00, so the edit and delete sheets
        // get arguments of an existing rule.
        val add = driver.vm<AddSmartScreenViewModel>()
        add.screenTimeNameChanged("Nights")
        add.startTimeChanged("20:00:00")
        add.endTimeChanged("07:00:00")
        add.addRule()
        until({ "screen time rule not added" }) { add.addSucceeded }
        val rules = driver.vm<SmartScreenViewModel>().smartScreenRules
        until({ "no screen time rule" }) { rules.isNotEmpty() }
        // Builds that rule's route arguments in order: serialized state, name, serialized days, id
        // and the customized flag. They are spread into the sheets below.
        val rule = rules.first().run { arrayOf(JsonUtil.serialize(state), name, JsonUtil.serialize(getSerializableDays(days.toList())), id, isCustomized) }
        nav.opens(
            Open(B.noChild, "Add a child and pair a device to use this feature."),
            Open(B.smartAppUsageNotAvailable, "Usage limits are not available for iOS devices."),
            Open(B.chatDeleteGroupConfirmationSheet, "delete the group Team?", "Team"),
            Open(B.chatGroupOptionSheet, "View members", "Team", "channel", false, true), Open(B.chatChannelMembersSheet, "(0 members)", "channel"),
            Open(B.addSmartScreen, "Add screen time"), Open(B.editSmartScreen, "Edit screen time", *rule),
            Open(B.confirmDeleteSmartScreen, "Delete screen time rule", *rule),
            Open(B.smartScreenOnboarding, "Screen time lets you decide when and how long your child can use the device."),
            Open(B.safeSearchOnboarding, "Safe search hides inappropriate results"),
            Open(B.safeSearchDeleteConfirm, "Do you want to delete this search exception?"),
            Open(B.amtDeleteExceptionConfirm, "Do you want to delete this exception?", "Chat"),
            Open(B.webFilterOnboarding, "The web filter keeps your child away from harmful websites."),
            Open(B.webFilterDeleteConfirm, "Do you want to delete this website exception?"),
            Open(B.childDeviceOptions, "Edit", "Mia"), Open(B.deleteDeviceConfirm, "Are you sure you want to delete this child?"),
            Open(B.notificationFilter, "Apply"), Open(B.notificationAddEmail, "Enter your email address"),
            Open(B.parentChooseAvatar, "Choose from gallery"), Open(B.parentChooseDefaultAvatar, "Select avatar"),
            Open(B.amtContactBlockConfirm, "Block Bob?", "Bob"), Open(B.amtContactUnblockConfirm, "Unblock Bob?", "Bob"),
            Open(B.callLog, "Last 24 hours", "Bob", "123", false), Open(B.amtSmsOptionsSheet, "Sam", "Sam", "123", false),
            Open(B.amtContactOptionsSheet, "Kim", "Kim", "123", false), Open(B.parentNameSheet, "Choose a name"),
        )
    }

    /**
     * The addChild sheet's name locates the controller of the child graph.
     */
    @Test fun childGraphSheetsOpen() = navController(B.addChild.name).opens(
        Open(B.editDevice, "Edit child", child, false), Open(B.addChild, "Generate pairing code", false),
        Open(B.addDevice, "Pair code", child), Open(B.safesKidsAppDownload, "Download Safes Kids"),
        Open(B.pairSuccess, "Device paired successfully"), Open(B.editChildChooseAvatar, "Choose from gallery", child),
        Open(B.childChooseAvatar, "Choose from gallery"), Open(B.chooseDefaultChildAvatar, "Girl"),
        Open(B.editChildChooseDefaultAvatar, "Select avatar", child),
    )

    @Test fun avatarsThatFailToLoadOfferAReloadThatLoadsThem() {
        val nav = navController(B.editChildChooseDefaultAvatar.name)
        // Requests to the default avatar list fail while the sheet first opens, so it offers
        // Reload.
        driver.backend.failing += "statics/default-avatars-list"
        try {
            nav.navigate(B.editChildChooseDefaultAvatar, child)
            until({ "no reload offered" }) { shows("Reload") }
        } finally {
            // The failure is cleared in finally even if the wait times out, so the Reload click
            // below reaches a working backend.
            driver.backend.failing.clear()
        }
        compose.onNodeWithText("Reload").performClick()
        until({ "avatars not loaded" }) { shows("Select avatar") }
    }

    /**
     * The onboarding sheet's name locates the smart-app graph's controller.
     */
    @Test fun smartAppGraphSheetsOpen() = navController(B.smartAppOnboarding.name).opens(
        Open(B.smartAppOnboarding, "App rules let you decide which apps your child may use"),
        Open(B.smartAppAlwaysAllowedConfirm, "Always allow this app", true), Open(B.smartAppAlwaysBlockedConfirm, "Always block this app", true),
        Open(B.smartAppDeleteConfirm, "remove the usage limit of Chat?", "Chat"), Open(B.smartAppCollectionDeleteConfirm, "Remove collection rule"),
        Open(B.smartAppAlwaysAllowCollectionConfirm, "Always allow selected apps"),
        Open(B.smartAppAlwaysBlockCollectionConfirm, "Always block selected apps"),
        Open(B.smartAppUsageLimitCollectionConfirm, "Set one usage limit"), Open(B.smartAppUsageLimitCollectionEditConfirm, "Edit app collection"),
        Open(B.smartAppUsageLimitEditConfirm, "Edit app rule", "Chat"), Open(B.smartAppUsageLimit, "Set usage limit for", false),
    )

    /**
     * The geofence confirmation is the only route visited in the location graph.
     */
    @Test fun locationGraphSheetOpens() = navController(B.geofenceDeleteConfirm.name).opens(
        Open(B.geofenceDeleteConfirm, "Delete the geofence \"School\"?", "School"),
    )

    /**
     * The home route locates the main tab graph. The same route appears more than once with
     * different tab arguments, for example live, history and geofence.
     */
    @Test fun mainTabGraphRoutesShowTheirScreens() = navController(S.home.name).opens(
        Open(S.home, "Web surf activity"), Open(S.features, "See where your child is and set up geofences"),
        Open(S.notifications, "No unread notifications"), Open(S.profile, "Child management", false),
        Open(S.location, "Live location requested", "live"), Open(S.location, "More detail", "history"),
        Open(S.location, "No geofences yet", "geofence"), Open(S.addGeofence, "Geofence title"),
        Open(S.editGeofence, "200 m", "fence", "School", 200, "52.5", "13.4"), Open(S.safeSearch, "Search activity this week"),
        Open(S.safeSearchConfiguration, "profanity", "categories"), Open(S.safeSearchConfiguration, "No exceptions yet", "exceptions"),
        Open(S.safeSearchActivityReport, "Search activity report"),
        Open(S.safeSearchAddException, "searches containing it are always allowed or always blocked"),
        Open(S.webFilter, "Web activity this week"), Open(S.webFilterConfiguration, "Web filter configuration", "categories"),
        Open(S.webFilterAddException, "Add website exception"), Open(S.webActivity, "Web activity report"),
        Open(S.editProfile, "Edit profile", false), Open(S.crop, CROP, uri), Open(S.parentSharing, "Add new parent"),
        Open(S.addParent, "Invite", "family"), Open(S.notificationSetting, "Notification settings"),
        Open(S.childManagement, "Add new child", false), Open(S.addDevice, "macOS", child),
        Open(S.androidAddDevice, "Android features", child), Open(S.macOsAddDevice, "macOS features", child),
        Open(S.windowsAddDevice, "Windows features", child), Open(S.iOsAddDevice, "iOS features", child),
        Open(S.addNewDeviceByQrCode, "Scan this QR code", "123456"),
        Open(S.appleDownloadPreferences, "Download directly from the App Store", child),
        Open(S.installIosFromMacOrWindows, "Choose your download preference", child), Open(S.security, "Biometric unlock"),
        Open(S.resetPassword, "Enter a new password for your account."),
        Open(S.biometricCheckPinCode, "Enter your PIN code to turn on biometric unlock."), Open(S.smartScreen, "Instant block"),
        Open(S.smartAppRule, "Set limit"), Open(S.amt, "Content monitoring"),
        Open(S.aMTAddException, "whether content containing it is allowed or blocked"),
        Open(S.appMonitoringConfiguration, "App monitoring settings", "apps"), Open(S.contentReport, "Content report"),
    )
}
