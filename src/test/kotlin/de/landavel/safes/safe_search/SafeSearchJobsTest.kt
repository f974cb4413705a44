/*
 * Robolectric tests that drive the safe search screens inside MainActivity against the backend
 * reached through driver.backend, covering the weekly overview, onboarding, category and exception
 * rules, the search activity report and the plan gates. Most tests seed data through the backend,
 * put one composable on screen with driver.show, then wait for text or view-model state before
 * asserting. Some assertions use the reload helper, which empties the configuration view model and
 * fetches it again, so they check stored state rather than what the screen has in memory. TestHost
 * is installed once per class; each test gets a fresh compose rule and AppDriver.
 */
package de.landavel.safes.safe_search

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.presentation.ui.configuration.SafeSearchConfigurationScreen
import de.landavel.safes.safe_search.presentation.ui.configuration.SafeSearchConfigurationViewModel
import de.landavel.safes.safe_search.presentation.ui.configuration.add_exception.AddExceptionViewModel
import de.landavel.safes.safe_search.presentation.ui.safe_search.SafeSearchScreen
import de.landavel.safes.safe_search.presentation.ui.safe_search.SafeSearchViewModel
import de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding.SafeSearchOnboardingSheet
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.SafeSearchActivityReportScreen
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.SafeSearchActivityReportViewModel
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.PageType
import de.landavel.safes.web.DAY
import de.landavel.safes.web.day
import de.landavel.safes.web.feature
import de.landavel.safes.web.parentWithDevice
import de.landavel.safes.web.selectStudent
import de.landavel.safes.web.show
import de.landavel.safes.web.shows
import de.landavel.safes.web.enterBlockedException
import de.landavel.safes.web.waitFor
import de.landavel.safes.web.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Safe search's jobs (SSR-1..6) against the backend stand-in, and the rules and gates they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SafeSearchJobsTest {
    companion object {
        /**
         * Runs once before any test in the class, so the host is in place before the compose rule
         * launches MainActivity.
         */
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Wraps the rule, so its show, vm and wait helpers all act on this test's activity.
     */
    private val driver = AppDriver(compose)

    /**
     * Both lists are cleared before refresh so that the wait on categories.isNotEmpty() only ends
     * once a new load has arrived. Without the clear it would return at once on the old data, and
     * assertions would not prove what was stored.
     */
    private fun SafeSearchConfigurationViewModel.reload() {
        exceptions.clear(); categories.clear(); refresh()
        driver.idleUntil { categories.isNotEmpty() }
    }

    /**
     * Drives the add-exception view model directly. The block state is only set when blocked is
     * true, so otherwise the term keeps its default, which termIsToggledAndDeleted expects to show
     * as "Allowed". The view model is returned so callers can await its result or read its error
     * state.
     */
    private fun addTerm(word: String, blocked: Boolean): AddExceptionViewModel {
        val add = driver.vm<AddExceptionViewModel>()
        add.exceptionChanged(word)
        if (blocked) add.blockChanged(true, BlockState.Blocked)
        add.addException()
        return add
    }

    /**
     * Two searches are today, one of them with a blocked word, and one is 10 days old. This is
     * consistent with "2 searches" on the overview, one blocked search, seven summary entries, and
     * today's entry being (today, 2 searches, 1 blocked). The first callback counts onboarding
     * requests.
     */
    @Test fun overviewShowsTheWeeksSearchesAndBlocked() {
        val (_, device) = driver.parentWithDevice()
        driver.backend.addSearch(device, "cats")
        driver.backend.addSearch(device, "bad words", blockedWord = "bad")
        driver.backend.addSearch(device, "dogs", time = System.currentTimeMillis() - 10 * DAY)
        var onboarding = 0
        driver.show { SafeSearchScreen({ onboarding++ }, {}, {}, {}, {}) }
        driver.waitForText("2 searches")
        val vm = driver.vm<SafeSearchViewModel>()
        assertEquals(1, vm.blockedSearchCount)
        val today = day(System.currentTimeMillis())
        assertEquals(7, vm.searchReportSummery.size)
        assertEquals(Triple(today, 2, 1), vm.searchReportSummery.single { it.first == today })
        assertEquals("onboarding shows on first open", 1, onboarding)
    }

    @Test fun onboardingIsStoredOnceShown() {
        driver.parentWithDevice()
        var dismissed = false
        driver.show { SafeSearchOnboardingSheet(onDismiss = { dismissed = true }) }
        // Four Next taps and then Done walk to the end of the sheet. The test then awaits the
        // stored confirmation as true.
        repeat(4) { compose.onNodeWithText("Next").performClick() }
        compose.onNodeWithText("Done").performClick()
        assertTrue(dismissed)
        assertTrue(driver.await(driver.vm<SafeSearchViewModel>().isOnboardingConfirmed()) { it })
    }

    @Test fun blockingACategoryReachesTheChildsRule() {
        driver.parentWithDevice()
        driver.show { SafeSearchConfigurationScreen({}, {}, {}, {}, {}, "categories", false) }
        driver.waitForText("adult")
        // The rows' switches, in list order: the first is "adult"'s.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("adult")))[0].performClick()
        val vm = driver.vm<SafeSearchConfigurationViewModel>()
        // The state is first awaited in memory, then reload shows it came back from the backend
        // the same way.
        driver.waitFor { vm.categories.first { it.name == "adult" }.blockState == BlockState.Blocked }
        vm.reload()
        assertEquals(BlockState.Blocked, vm.categories.first { it.name == "adult" }.blockState)
    }

    @Test fun addedTermReachesTheRule() {
        driver.parentWithDevice()
        // Opens the add-exception flow through its deep link with "casino" entered as blocked.
        driver.enterBlockedException("safes://web-engage/safe_search_configuration/exceptions", "casino")
        driver.tap(compose.onNodeWithText("Add"))
        // Back on the configuration, the Exceptions tab shows the new entry.
        driver.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && driver.shows("casino") && driver.shows("Blocked") }
    }

    @Test fun termIsToggledAndDeleted() {
        driver.parentWithDevice()
        var deleteAsked = 0
        driver.show { SafeSearchConfigurationScreen({}, { deleteAsked++ }, {}, {}, {}, "exceptions", false) }
        driver.waitForText("No exceptions yet")
        // The term is added as allowed, and the result is awaited before reloading, so the list
        // then holds exactly this one entry.
        driver.await(addTerm("casino", blocked = false).addExceptionResult)
        val vm = driver.vm<SafeSearchConfigurationViewModel>()
        vm.reload()
        driver.waitForText("casino")
        // Tapping the "Allowed" chip flips it to Blocked. The reload afterwards proves the backend
        // kept the change.
        compose.onNodeWithText("Allowed").performClick()
        driver.waitForText("Blocked")
        vm.reload()
        assertEquals(BlockState.Blocked, vm.exceptions.single().blockState)

        // In casino's row, the clickable node that is not the "Blocked" chip opens the delete
        // request, which only increments deleteAsked here.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("casino")) and !hasText("Blocked")).performClick()
        assertEquals(1, deleteAsked)
        // What the confirm sheet sends.
        (compose.activity as MainActivity).universalEventHandler.sendEvent("safe_search_delete_exception_confirm")
        driver.waitForText("No exceptions yet")
        vm.reload()
        assertTrue(vm.exceptions.isEmpty())
    }

    @Test fun reportListsSearchesAndStepsBackAWeek() {
        val (_, device) = driver.parentWithDevice()
        driver.backend.addSearch(device, "todays question")
        driver.backend.addSearch(device, "older question", time = System.currentTimeMillis() - 10 * DAY)
        // Both searches show at first: one from today and one 10 days old.
        driver.show { SafeSearchActivityReportScreen({}, {}) }
        driver.waitForText("todays question")
        driver.waitForText("older question")
        val vm = driver.vm<SafeSearchActivityReportViewModel>()
        // The page type and the week are set on the view model directly instead of through their
        // buttons. After "Weekly" and "Apply" only today's search stays. One week back, the
        // 10-day-old search is shown and today's is not.
        vm.pageType = PageType.FilterPage // what the filter button does
        compose.onNodeWithText("Weekly").performClick()
        compose.onNodeWithText("Apply").performClick()
        driver.waitFor { !driver.shows("older question") }
        driver.waitForText("todays question")
        vm.pageType = PageType.FilteredFilterPage
        vm.decreaseWeek() // what the previous-week arrow does
        compose.onNodeWithText("Apply").performClick()
        driver.waitFor { !driver.shows("todays question") }
        driver.waitForText("older question")
    }

    @Test fun reportPagesOnPastTheFirstTen() {
        val (_, device) = driver.parentWithDevice()
        val now = System.currentTimeMillis()
        // Twelve searches one minute apart, so question0 is the newest and question11 the oldest.
        repeat(12) { driver.backend.addSearch(device, "question$it", time = now - it * 60_000L) }
        driver.show { SafeSearchActivityReportScreen({}, {}) }
        driver.waitForText("question0 ")
        val list = compose.onNode(hasScrollToIndexAction())
        list.performScrollToIndex(9)
        // Scrolling to index 11 fails until the list holds that many rows. Retrying until it
        // succeeds waits for the rows beyond the first ten to load.
        driver.waitFor { runCatching { list.performScrollToIndex(11) }.isSuccess }
        driver.waitForText("question11 ")
    }

    @Test fun viewSearchResultRepeatsTheSearchOnItsEngine() {
        val (_, device) = driver.parentWithDevice()
        // The search is stored with engine "ask" and its host. The started activity's data must be
        // the https search URL for that host, with the query's space encoded as %20.
        driver.backend.addSearch(device, "red cats", engine = "ask", url = "www.ask.com")
        driver.show { SafeSearchActivityReportScreen({}, {}) }
        driver.waitForText("red cats")
        compose.onNodeWithText("View search result").performClick()
        assertEquals("https://www.ask.com/web?q=red%20cats", shadowOf(compose.activity).nextStartedActivity.dataString)
    }

    @Test fun termWithSpacesIsRefusedWithoutARequest() {
        driver.parentWithDevice()
        // A term containing a space sets the error flag and posts the error message id, and after
        // a reload the exception list is still empty.
        val add = addTerm("two words", blocked = true)
        assertTrue(add.exceptionHasError)
        assertEquals(R.string.safe_search_exception_error_message, driver.await(add.messageStringId).getContentIfNotHandled())
        val vm = driver.vm<SafeSearchConfigurationViewModel>()
        vm.reload()
        assertTrue(vm.exceptions.isEmpty())
    }

    @Test fun reportEntryNeedsThePlansReportActionUnlessSchoolLimited() {
        // The plan's activity_report feature has the report action switched off.
        val (email, _) = driver.parentWithDevice(feature("activity_report", "get_web_searches_usage_report_activity_report" to false))
        var payment = 0
        var report = 0
        // The fourth callback opens the report and the fifth opens payment. Until searchReport is
        // false the tap could still reach the report.
        driver.show { SafeSearchScreen({}, {}, {}, { report++ }, { payment++ }) }
        val vm = driver.vm<SafeSearchViewModel>()
        driver.await(vm.activityReportAccess) { !it.searchReport }
        compose.onNodeWithText("Search activity report").performClick()
        assertEquals(1 to 0, payment to report)

        // A school child's report is open without the plan's action.
        driver.selectStudent(email, vm)
        // Selecting a school-limited student lets the same tap open the report even though the
        // plan still lacks the action.
        driver.idleUntil { vm.schoolLimited }
        compose.onNodeWithText("Search activity report").performClick()
        assertEquals(1 to 1, payment to report)
    }

    @Test fun exceptionsTabNeedsThePlansExceptionAction() {
        // The plan's safe_search feature has the exception action switched off.
        driver.parentWithDevice(feature("safe_search", "add_or_edit_exception_safe_search" to false))
        var payment = 0
        driver.show { SafeSearchConfigurationScreen({}, {}, {}, {}, { payment++ }, "categories", false) }
        val vm = driver.vm<SafeSearchConfigurationViewModel>()
        assertFalse(driver.await(vm.safeSearchAccess).exception)
        // The tap only calls the payment callback. The selected tab stays at 0, the categories tab
        // the screen was opened on.
        compose.onNodeWithText("Exceptions").performClick()
        assertEquals(1, payment)
        assertEquals(0, vm.selectedTabIndex)
    }
}
