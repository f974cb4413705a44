/*
 * Shared helpers and Robolectric tests cover the web filter. The helpers sign a parent in on a
 * chosen plan, pair a device, show a composable and poll until a condition or text holds. The
 * tests use them to check the weekly overview, onboarding, category and exception settings, the
 * activity report and the plan gates. Data is put in through the driver's backend (visits,
 * subscriptions, students) and read by view models. Results are checked on screen and again after
 * a reload from the backend.
 */
package de.landavel.safes.web

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.base.presentation.ui.theme.AppTheme
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.presentation.ui.configuration.WebFilterConfigurationScreen
import de.landavel.safes.web.presentation.ui.configuration.WebFilterConfigurationViewModel
import de.landavel.safes.web.presentation.ui.configuration.add_exception.AddExceptionViewModel
import de.landavel.safes.web.presentation.ui.web_activity_report.WebActivityReportViewModel
import de.landavel.safes.web.presentation.ui.web_activity_report.WebActivityScreen
import de.landavel.safes.web.presentation.ui.web_activity_report.PageType
import de.landavel.safes.web.presentation.ui.web_filter.WebFilterScreen
import de.landavel.safes.web.presentation.ui.web_filter.WebFilterViewModel
import de.landavel.safes.web.presentation.ui.web_filter.onboarding.WebFilterOnboardingSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Milliseconds in one day (24 × 60 × 60 × 1000), used to date visits days in the past.
 */
internal const val DAY = 86_400_000L

/**
 * Builds one plan feature in the map shape setSubscription takes. Each pair becomes an action name
 * with its is_active flag, so feature("web_filter", "x" to false) holds one switched-off action.
 */
internal fun feature(name: String, vararg actions: Pair<String, Boolean>) = mapOf(
    "name" to name, "is_active" to true, "actions" to actions.map { mapOf("name" to it.first, "is_active" to it.second) },
)

/** A signed-in parent on a plan with [features] whose child has one paired device: (e-mail, device id). */
internal fun AppDriver<MainActivity>.parentWithDevice(vararg features: Map<String, Any?>): Pair<String, String> {
    val email = signIn()
    backend.setSubscription(email, state = "active", features = features.toList())
    return runBlocking {
        val child = app.childInteractor.createChild.execute(CreateChildParam(null, "2015", Gender.Girl, "Mia"))
        val code = app.childInteractor.generatePairCode.execute(GeneratePairCodeParam(child.id)).pairCode
        // fetchData runs after pairing so the app knows the new device. The pair holds the
        // parent's e-mail, which selectStudent needs, and the device id.
        email to backend.pairDevice(code).id.also { app.parentInteractor.fetchData.execute(Unit) }
    }
}

/** Adds a school child with one device and makes it the current child, as the child picker does. */
internal fun AppDriver<MainActivity>.selectStudent(email: String, viewModel: ChildAwareViewModel) {
    // The student has one android device named "School tablet". The app re-fetches its data before
    // the view model selects the student's only device.
    val student = backend.addStudent(email, "Sam", "Lee", mapOf("School tablet" to "android"))
    runBlocking { app.parentInteractor.fetchData.execute(Unit) }
    viewModel.selectDevice(ChildAndDeviceId(student.id, student.devices.single().id, true))
}

/** Shows [content] as the activity's screen. */
internal fun AppDriver<MainActivity>.show(content: @Composable () -> Unit) {
    // Unlike the smart-screen test's show, this leaves Compose's clock auto-advancing and does not
    // wait, so callers follow it with waitFor or waitForText.
    compose.runOnUiThread { compose.activity.setContent { AppTheme(false) { content() } } }
}

/**
 * Matches by substring, so "2 sites" also matches longer text that contains it.
 */
internal fun AppDriver<MainActivity>.shows(text: String) =
    compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

/** Lets the screen and the app's background work run until [condition] holds. */
internal fun AppDriver<MainActivity>.waitFor(condition: () -> Boolean) {
    // Fifteen seconds of wall-clock time. The condition is checked before each wait, so a
    // condition that already holds returns at once.
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        // Past the deadline, check throws IllegalStateException with "timed out waiting", which
        // fails the test.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // Each round lets Compose go idle and then sleeps 10 ms, so background work off the main
        // thread can move on between polls.
        compose.waitForIdle()
        Thread.sleep(10)
    }
}

internal fun AppDriver<MainActivity>.waitForText(text: String) = waitFor { shows(text) }

/** Opens a feature's add-exception screen from its empty exception list ([link]) and enters [word] as blocked. */
internal fun AppDriver<MainActivity>.enterBlockedException(link: String, word: String) {
    // openLink opens the given deep link. Starting from an empty list is required, because the
    // wait looks for the empty-list text.
    openLink(link)
    waitForText("No exceptions yet")
    tap(compose.onNode(hasClickAction() and hasText("Add exception")))
    waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    compose.onNode(hasSetTextAction()).performTextInput(word)
    // This chooses Block but does not submit; callers tap Add themselves.
    compose.onNodeWithText("Block").performClick()
}

/**
 * The local calendar day of a millisecond time, in yyyyMMdd form, matching the keys of the report
 * summary.
 */
internal fun day(time: Long): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time))

/** The web filter's jobs (WEB-1..6) against the backend stand-in, and the rules and gates they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WebJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)

    private fun WebFilterConfigurationViewModel.reload() {
        // Both lists are cleared first, so categories filling again means the refresh has
        // finished. The wait only looks at categories, so exceptions are read once categories have
        // arrived.
        exceptions.clear(); categories.clear(); refresh()
        driver.idleUntil { categories.isNotEmpty() }
    }

    @Test fun overviewShowsTheWeeksVisitedAndBlockedSites() {
        val (_, device) = driver.parentWithDevice()
        driver.backend.addWebVisit(device, "https://a.example.com", blocked = true)
        driver.backend.addWebVisit(device, "https://b.example.com")
        // A visit ten days old falls outside this week, so it must not count toward the "2 sites".
        driver.backend.addWebVisit(device, "https://old.example.com", time = System.currentTimeMillis() - 10 * DAY)
        var onboarding = 0
        driver.show { WebFilterScreen({ onboarding++ }, {}, {}, {}, {}) }
        driver.waitForText("2 sites")
        val vm = driver.vm<WebFilterViewModel>()
        assertEquals(1, vm.blockedSearchedURLCount)
        val today = day(System.currentTimeMillis())
        assertEquals(7, vm.webReportSummery.size)
        // Today's entry holds two visits, one of them blocked. The old visit is absent, and the
        // summary covers seven days.
        assertEquals(Triple(today, 2, 1), vm.webReportSummery.single { it.first == today })
        // The first callback opens onboarding, and on a first visit it must run exactly once.
        assertEquals("onboarding shows on first open", 1, onboarding)
    }

    @Test fun onboardingIsStoredOnceShown() {
        driver.parentWithDevice()
        var dismissed = false
        driver.show { WebFilterOnboardingSheet(onDismiss = { dismissed = true }) }
        // Four Next taps then Done walk the sheet to its end.
        repeat(4) { compose.onNodeWithText("Next").performClick() }
        compose.onNodeWithText("Done").performClick()
        assertTrue(dismissed)
        // Waits until the stored onboarding flag reads true.
        assertTrue(driver.await(driver.vm<WebFilterViewModel>().isOnboardingConfirmed) { it })
    }

    @Test fun blockingACategoryReachesTheChildsRule() {
        driver.parentWithDevice()
        driver.show { WebFilterConfigurationScreen({}, {}, {}, {}, {}, false, "categories") }
        driver.waitForText("adult")
        // The rows' switches, in list order: the first is "adult"'s.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("adult")))[0].performClick()
        val vm = driver.vm<WebFilterConfigurationViewModel>()
        driver.waitFor { vm.categories.first { it.name == "adult" }.blockState == BlockState.Blocked }
        // The reload re-reads the categories from the backend, so the Blocked state is shown to
        // have been saved, not only set locally.
        vm.reload()
        assertEquals(BlockState.Blocked, vm.categories.first { it.name == "adult" }.blockState)
    }

    @Test fun addedExceptionReachesTheRule() {
        driver.parentWithDevice()
        driver.enterBlockedException("safes://web-engage/web_filter_configuration/exceptions", "example.com")
        // Submits the exception entered by the helper.
        driver.tap(compose.onNodeWithText("Add"))
        // Back on the configuration, the Exceptions tab shows the new entry.
        driver.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && driver.shows("example.com") && driver.shows("Blocked") }
    }

    @Test fun domainWithAHyphenAfterItsFirstDotIsAcceptedAndReachesTheRule() {
        driver.parentWithDevice()
        val add = driver.vm<AddExceptionViewModel>()
        // The hyphen sits after the first dot, in "my-site". The domain must pass validation and
        // be saved unchanged.
        add.exceptionChanged("www.my-site.com")
        add.addException()
        assertFalse(add.exceptionHasError)
        driver.await(add.addExceptionResult)
        val vm = driver.vm<WebFilterConfigurationViewModel>()
        vm.reload()
        assertEquals(listOf("www.my-site.com"), vm.exceptions.map { it.domain })
    }

    @Test fun exceptionIsToggledAndDeleted() {
        driver.parentWithDevice()
        var deleteAsked = 0
        driver.show { WebFilterConfigurationScreen({}, { deleteAsked++ }, {}, {}, {}, false, "exceptions") }
        driver.waitForText("No exceptions yet")
        val add = driver.vm<AddExceptionViewModel>()
        add.exceptionChanged("example.com")
        add.addException()
        driver.await(add.addExceptionResult)
        val vm = driver.vm<WebFilterConfigurationViewModel>()
        vm.reload()
        driver.waitForText("example.com")
        compose.onNodeWithText("Allowed").performClick()
        driver.waitForText("Blocked")
        vm.reload()
        assertEquals(BlockState.Blocked, vm.exceptions.single().blockState)

        // The delete control is the clickable sibling of the domain text that is not the Blocked
        // toggle. Tapping it only asks for confirmation through the callback.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("example.com")) and !hasText("Blocked")).performClick()
        assertEquals(1, deleteAsked)
        // What the confirm sheet sends.
        (compose.activity as MainActivity).universalEventHandler.sendEvent("web_filter_delete_exception_confirm")
        driver.waitForText("No exceptions yet")
        vm.reload()
        assertTrue(vm.exceptions.isEmpty())
    }

    @Test fun reportListsVisitsAndStepsBackAWeek() {
        val (_, device) = driver.parentWithDevice()
        driver.backend.addWebVisit(device, "https://today.example.com", blocked = true)
        driver.backend.addWebVisit(device, "https://older.example.com", time = System.currentTimeMillis() - 10 * DAY)
        driver.show { WebActivityScreen({}, {}) }
        driver.waitForText("today.example.com")
        driver.waitForText("older.example.com")
        val vm = driver.vm<WebActivityReportViewModel>()
        vm.pageType = PageType.FilterPage // what the filter button does
        // Weekly plus Apply limits the list to this week, so the ten-day-old visit drops out.
        compose.onNodeWithText("Weekly").performClick()
        compose.onNodeWithText("Apply").performClick()
        driver.waitFor { !driver.shows("older.example.com") }
        driver.waitForText("today.example.com")
        vm.pageType = PageType.FilteredFilterPage
        vm.decreaseWeek() // what the previous-week arrow does
        // With the week stepped back, only the older visit is left.
        compose.onNodeWithText("Apply").performClick()
        driver.waitFor { !driver.shows("today.example.com") }
        driver.waitForText("older.example.com")
    }

    @Test fun reportPagesOnPastTheFirstTen() {
        val (_, device) = driver.parentWithDevice()
        val now = System.currentTimeMillis()
        // Twelve visits one minute apart, newest first as site0, so site10 and site11 come after
        // the first ten.
        repeat(12) { driver.backend.addWebVisit(device, "https://site$it.example.com", time = now - it * 60_000L) }
        driver.show { WebActivityScreen({}, {}) }
        driver.waitForText("site0.example.com")
        val list = compose.onNode(hasScrollToIndexAction())
        list.performScrollToIndex(9)
        // Scrolling to index 11 fails until more rows are loaded, so it is retried until the list
        // has grown past ten.
        driver.waitFor { runCatching { list.performScrollToIndex(11) }.isSuccess }
        driver.waitForText("site11.example.com")
    }

    @Test fun invalidDomainIsRefusedWithoutARequest() {
        driver.parentWithDevice()
        val add = driver.vm<AddExceptionViewModel>()
        add.exceptionChanged("not a domain")
        add.addException()
        assertTrue(add.exceptionHasError)
        // The invalid-domain message is sent, and the reload below shows that nothing was saved.
        assertEquals(R.string.web_filter_exception_error_message, driver.await(add.messageStringId).getContentIfNotHandled())
        val vm = driver.vm<WebFilterConfigurationViewModel>()
        vm.reload()
        assertTrue(vm.exceptions.isEmpty())
    }

    @Test fun reportEntryNeedsThePlansReportActionUnlessSchoolLimited() {
        val (email, _) = driver.parentWithDevice(feature("activity_report", "get_web_sites_usage_report_activity_report" to false))
        var payment = 0
        var report = 0
        driver.show { WebFilterScreen({}, {}, {}, { report++ }, { payment++ }) }
        val vm = driver.vm<WebFilterViewModel>()
        // Waits until the plan's report action reads as off.
        driver.await(vm.activityReportAccess) { !it.webReport }
        compose.onNodeWithText("Web activity report").performClick()
        // Without the action, the tap opens payment, not the report.
        assertEquals(1 to 0, payment to report)

        // A school child's report is open without the plan's action.
        driver.selectStudent(email, vm)
        // schoolLimited becomes true once the student is selected, and the same tap then opens the
        // report with no new payment.
        driver.idleUntil { vm.schoolLimited }
        compose.onNodeWithText("Web activity report").performClick()
        assertEquals(1 to 1, payment to report)
    }

    @Test fun exceptionsTabNeedsThePlansExceptionAction() {
        driver.parentWithDevice(feature("web_filter", "add_or_edit_exception_web_filter" to false))
        var payment = 0
        driver.show { WebFilterConfigurationScreen({}, {}, {}, {}, { payment++ }, false, "categories") }
        val vm = driver.vm<WebFilterConfigurationViewModel>()
        // The exception action is off in the plan, so the access the view model loads says
        // exceptions are not allowed.
        assertFalse(driver.await(vm.webFilterAccess).exception)
        compose.onNodeWithText("Exceptions").performClick()
        assertEquals(1, payment)
        // The tap opens payment once, and the selected tab stays on index 0, categories.
        assertEquals(0, vm.selectedTabIndex)
    }
}
