/*
 * Robolectric tests that drive the app's content-monitoring features end to end against the
 * backend stub reached through AppDriver. Each test signs a parent in and pairs a child device
 * through the app's own child use cases. It then seeds device documents into the stub, either
 * renders a screen or takes a view model from the driver, and waits for its state. Finally it
 * checks both what the app shows and what the stub stored. The stub's store is read and written
 * inside synchronized blocks. Pairing and the parent-data refresh must come before any documents
 * are seeded for that device.
 */
package de.landavel.safes.amt

import de.landavel.safes.web.enterBlockedException
import de.landavel.safes.web.show
import de.landavel.safes.web.shows
import de.landavel.safes.web.waitFor
import de.landavel.safes.web.waitForText
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.InstallStatus
import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.amt.domain.model.YoutubeComment
import de.landavel.safes.amt.domain.model.YoutubeSearch
import de.landavel.safes.amt.domain.model.YoutubeWatch
import de.landavel.safes.amt.domain.model.call.CallType
import de.landavel.safes.amt.domain.model.sms.SmsReportType
import de.landavel.safes.amt.presentation.ui.amt.AmtScreen
import de.landavel.safes.amt.presentation.ui.amt.AmtViewModel
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.AppMonitoringConfigurationViewModel
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception.AddExceptionViewModel
import de.landavel.safes.amt.presentation.ui.content_report.ContentReportScreen
import de.landavel.safes.amt.presentation.ui.content_report.ContentReportViewModel
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.amt.presentation.ui.content_report.call_log.CallLogViewModel
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.child.domain.model.Platform
import de.landavel.safes.child.until
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.stubs.backend.Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AMT: monitoring switch, categories, keyword exceptions, the YouTube/call/SMS reports and contact blocking. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AmtTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
        private val day = 86_400_000L
    }

    /**
     * A fresh MainActivity is launched for each test; the driver and every screen and view model
     * below work through it.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    /**
     * A getter, so each use reads the driver's current backend rather than a copy taken at
     * construction.
     */
    private val backend get() = driver.backend

    /** A signed-in parent whose child has a paired device, chosen as the current child; returns the device id. */
    private fun pairedDevice(): String {
        driver.signIn()
        // Only the device id is kept; tests that need the child id call addChildDevice directly.
        return addChildDevice("Mia").id
    }

    /**
     * Creates a child through the app's createChild use case, with a fixed birth year and gender.
     * It then asks the app for that child's pair code and hands the code to the stub, which pairs
     * a device of the given platform and returns its Device record.
     */
    private fun addChildDevice(name: String, platform: String = "android"): Device {
        val children = driver.app.childInteractor
        val device = runBlocking {
            val child = children.createChild.execute(CreateChildParam(null, "2015", Gender.Girl, name))
            backend.pairDevice(children.generatePairCode.execute(GeneratePairCodeParam(child.id)).pairCode, platform)
        }
        // Refreshes the parent's data through the app after pairing, so the new child and device
        // are loaded before a screen or view model reads them.
        runBlocking { driver.app.parentInteractor.fetchData.execute(Unit) }
        return device
    }

    /**
     * Raises a named event through the activity's universal event handler; the keyword-exception
     * test uses it to confirm a delete without tapping a dialog.
     */
    private fun sendEvent(name: String) = compose.activity.universalEventHandler.sendEvent(name)

    /**
     * One controlled_apps document. The isInstalled flag becomes the item's install status: true
     * gives Installed and false gives NotInstalled, as the first test checks.
     */
    private fun app(name: String, installed: Boolean = true) = mapOf("name" to name, "icon" to "", "isInstalled" to installed)

    // ---- one test per job ----

    @Test fun monitoringIsSwitchedOffAndTheMonitoredAppsAreListed() {
        val deviceId = pairedDevice()
        // Two apps are seeded in order, with call marked not installed, so the list order and both
        // install states can be checked.
        backend.putDeviceDocs(deviceId, "controlled_apps", app("youtube"), app("call", installed = false))
        // Monitoring starts switched on in the stub, so the test can watch the switch turn it off.
        synchronized(backend.store) { backend.store.state(deviceId).amtActive = true }
        var opened: MediaItemData? = null
        // The second callback records the item that the screen asks to open, so the test can check
        // which report a tapped row leads to.
        driver.show { AmtScreen({}, { opened = it }, {}) }
        // The call row appearing shows that the list has loaded before the view model is read.
        driver.waitForText("call")
        val vm = driver.vm<AmtViewModel>()
        driver.waitFor { vm.amtEnabled }
        // Statuses follow the seeded order: youtube is installed and call is not.
        assertEquals(listOf(InstallStatus.Installed, InstallStatus.NotInstalled), vm.controlledApps.map { it.appInstallStatus })
        assertEquals(Platform.Android, vm.controlledApps[0].platform)

        // The switch: the clickable beside the title that is neither a button nor a text.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Content monitoring")) and
            !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role) and !hasText("", substring = true)).performClick()
        // The test waits until both the flag is off and the toggle's loading has ended, so the
        // request has reached the stub before the store is read.
        driver.waitFor { !vm.amtEnabled && !vm.toggleBlockStateLoading }
        assertFalse(backend.store.state(deviceId).amtActive)

        // Tapping a not-installed app still opens its report; the item passed out has type Calls
        // and becomes the only selected one.
        compose.onNodeWithText("call").performClick()
        driver.waitFor { opened != null }
        assertEquals(MediaType.Calls, opened!!.type)
        assertEquals(listOf(MediaType.Calls), vm.controlledApps.filter { it.isSelected }.map { it.type })
    }

    @Test fun aContentCategoryIsBlocked() {
        val deviceId = pairedDevice()
        val vm = driver.vm<AppMonitoringConfigurationViewModel>()
        // Rules are loaded explicitly here, because the view model is used without its screen.
        vm.getAmtRules()
        driver.idleUntil { vm.categories.isNotEmpty() }
        val category = vm.categories.first()
        assertEquals(BlockState.Allowed, category.blockState)

        vm.categoryLockChange(category, true)
        driver.idleUntil { vm.categories.first().blockState == BlockState.Blocked }
        // The stub stores a blocked category as true under the "amt" rules, keyed by the
        // category's name.
        assertEquals(true, backend.store.state(deviceId).categoryRules["amt"]!![category.name])
    }

    @Test fun aKeywordExceptionIsSwitchedAndDeleted() {
        val deviceId = pairedDevice()
        // The keyword starts as allowed (false); linkedMapOf keeps insertion order in the stored
        // rules.
        synchronized(backend.store) { backend.store.state(deviceId).exceptionRules["amt"] = linkedMapOf("casino" to false) }
        val vm = driver.vm<AppMonitoringConfigurationViewModel>()
        vm.getAmtRules()
        driver.idleUntil { vm.exceptions.isNotEmpty() }
        val exception = vm.exceptions.single()

        // The switch passes the state shown; the app asks for the other one.
        vm.exceptionLockChange(exception, BlockState.Allowed)
        // Passing Allowed leads to Blocked, and the stub then stores true for the keyword.
        driver.idleUntil { vm.exceptions.single().blockState == BlockState.Blocked }
        assertEquals(true, backend.store.state(deviceId).exceptionRules["amt"]!!["casino"])

        // The item to delete is set directly, then the confirm event deletes it. The "amt" map
        // stays in the store but is empty afterwards.
        vm.deleteCandidateItem = vm.exceptions.single()
        sendEvent("amt_delete_exception_confirm")
        driver.idleUntil { vm.exceptions.isEmpty() }
        assertTrue(backend.store.state(deviceId).exceptionRules["amt"]!!.isEmpty())
    }

    @Test fun aKeywordExceptionIsAdded() {
        val deviceId = pairedDevice()
        driver.enterBlockedException("safes://web-engage/app_monitoring_configuration/exceptions", "Poker")
        driver.tap(compose.onNode(hasClickAction() and hasText("Add exception")))
        // The text field disappearing together with "Poker" showing means the add form has closed
        // and the list holds the new keyword; the stub stores it as blocked (true).
        driver.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && driver.shows("Poker") }
        assertEquals(mapOf("Poker" to true), backend.store.state(deviceId).exceptionRules["amt"])
    }

    @Test fun theYoutubeReportShowsSearchesWatchesAndComments() {
        val deviceId = pairedDevice()
        // All three documents share one timestamp, so the order checked below comes from document
        // order alone: the last one seeded is listed first.
        val now = System.currentTimeMillis().toString()
        backend.putDeviceDocs(
            deviceId, "youtube",
            mapOf("reportType" to "YOUTUBE_SEARCH", "type" to "ALERT", "category" to "gambling", "time" to now, "query" to "poker tricks", "keyword" to "poker"),
            mapOf("reportType" to "YOUTUBE_WATCH", "type" to "CRITICAL", "videoTitle" to "Big win", "channelTitle" to "Casino TV", "category" to "gambling", "time" to now, "keyword" to "win"),
            mapOf("reportType" to "YOUTUBE_COMMENT", "type" to "ALERT", "videoTitle" to "Big win", "comment" to "so cool", "category" to "gambling", "time" to now, "keyword" to "cool"),
        )
        // The driver's items helper waits until the predicate holds; here that is all three kinds
        // of report.
        val report = driver.items(driver.vm<ContentReportViewModel>().youtubeReport) { it.size == 3 }
        // The newest document comes first.
        assertEquals("so cool", (report[0] as YoutubeComment).comment)
        assertEquals("Casino TV", (report[1] as YoutubeWatch).channelTitle)
        assertEquals("poker tricks", (report[2] as YoutubeSearch).query)
    }

    @Test fun theCallReportAndOneContactsCallLogAreShown() {
        val deviceId = pairedDevice()
        val now = System.currentTimeMillis().toString()
        backend.putDeviceDocs(
            deviceId, "call",
            mapOf("time" to now, "mobile" to "+4911", "name" to "Tom", "duration" to "65", "callType" to "missed", "priority" to "ALERT", "repeat" to 1),
            mapOf("time" to now, "mobile" to "+4922", "name" to "", "duration" to "5", "callType" to "outgoing", "priority" to "CRITICAL", "repeat" to 2),
            mapOf("time" to now, "mobile" to "+4911", "name" to "Tom", "duration" to "3", "callType" to "rejected", "priority" to "ALERT", "repeat" to 1),
        )
        val report = driver.items(driver.vm<ContentReportViewModel>().callReport) { it.size == 3 }
        // The seeded order (missed, outgoing, rejected) comes back reversed. The raw value
        // "rejected" is shown as CallType.Declined.
        assertEquals(listOf(CallType.Declined, CallType.Outgoing, CallType.Missed), report.map { it.callType })
        // An empty contact name is reported as null rather than as an empty string.
        assertNull(report[1].name)

        val callLog = driver.vm<CallLogViewModel>()
        // The number must be set before loadCallLog, which filters the calls to that contact; two
        // of the three seeded calls match +4911.
        callLog.mobile = "+4911"
        callLog.loadCallLog()
        val calls = driver.items(callLog.callLog) { it.size == 2 }
        assertTrue(calls.all { it.mobile == "+4911" })
    }

    @Test fun theSmsReportIsShown() {
        val deviceId = pairedDevice()
        backend.putDeviceDocs(
            deviceId, "sms",
            mapOf("time" to System.currentTimeMillis().toString(), "name" to "Tom", "number" to "+4911", "type" to "ALERT",
                "sms_type" to "sent", "body" to "meet at the casino", "keyword" to "casino", "category" to "gambling"),
        )
        val sms = driver.items(driver.vm<ContentReportViewModel>().smsReport).single()
        // The document's "number" field becomes the report's mobile, and "sent" becomes
        // SmsReportType.Sent.
        assertEquals("+4911", sms.mobile)
        assertEquals(SmsReportType.Sent, sms.smsType)
        assertEquals("meet at the casino", sms.body)
    }

    @Test fun aContactWithAnEmptyNameStillListsTheOthers() {
        val deviceId = pairedDevice()
        backend.putDeviceDocs(deviceId, "contacts",
            mapOf("name" to "anna", "mobile" to "+4911"), mapOf("name" to "", "mobile" to "+4933"), mapOf("name" to "tom", "mobile" to "+4922"))
        val vm = driver.vm<ContentReportViewModel>()
        // The test waits for either a list or an error, so a failed load ends the wait instead of
        // timing out.
        driver.idleUntil { vm.contacts.isNotEmpty() || vm.contactsError }
        assertFalse(vm.contactsError)
        assertEquals(listOf("anna", "", "tom"), vm.contacts.map { it.name })
        // Each contact's group is the first letter of its name in upper case. A contact with an
        // empty name gets an empty group and is still listed, without setting contactsError.
        assertEquals(listOf("A", "", "T"), vm.contacts.map { it.group })
    }

    @Test fun twoContactsAreBlockedAndOneIsUnblocked() {
        val email = driver.signIn()
        // The account is given a premium subscription in the stub before the child device is
        // added.
        backend.setSubscription(email, state = "premium")
        val deviceId = addChildDevice("Mia").id
        backend.putDeviceDocs(deviceId, "controlled_apps", app("call"))
        backend.putDeviceDocs(deviceId, "contacts", mapOf("name" to "anna", "mobile" to "+4911"), mapOf("name" to "tom", "mobile" to "+4922"))
        // Reads the blocked numbers from the stub under its lock, in the order they were stored.
        fun blocked() = synchronized(backend.store) { backend.store.state(deviceId).blockedContacts.map { it["mobile"] } }

        // The home card lies below the fold: scroll it into view, then on up from under the bar's raised centre button.
        compose.until { onAllNodesWithText("App monitoring report").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("App monitoring report").performScrollTo()
        // The first vertically scrollable node is swiped from its centre up to its top edge, which
        // lifts the card clear of the bottom bar.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).onFirst()
            .performTouchInput { swipeUp(startY = centerY, endY = top) }
        tap("App monitoring report")
        tap("call")
        // Each contact is blocked in turn. The loop waits until the stub holds that number before
        // moving on, so the next tab switch starts from a settled page.
        for ((name, mobile) in listOf("anna" to "+4911", "tom" to "+4922")) {
            openTab("Contacts", name)
            tap(name)
            tap("Block")
            tap("Confirm")
            driver.waitFor { mobile in blocked() }
        }
        // Blocked numbers keep the order in which they were blocked.
        assertEquals(listOf("+4911", "+4922"), blocked())

        openTab("Blocked", "Unblock")
        tap("anna")
        tap("Confirm")
        // Unblocking anna removes only her number; tom's entry stays.
        driver.waitFor { blocked() == listOf("+4922") }
    }

    /** Taps the call page's [tab] until [row] shows: the page starts over on its first tab whenever its lists reload. */
    private fun openTab(tab: String, row: String) = compose.until {
        val shown = onAllNodesWithText(row).fetchSemanticsNodes().isNotEmpty()
        // The tab is clicked only while the row is missing, so once the row shows no further click
        // can switch the page away from it.
        if (!shown && onAllNodesWithText(tab).fetchSemanticsNodes().isNotEmpty()) onNodeWithText(tab).performClick()
        shown
    }

    /** Taps [text] at its centre once it is shown. */
    private fun tap(text: String) {
        // The until helper polls the compose rule until the text exists, then the driver taps it.
        compose.until { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        driver.tap(compose.onNodeWithText(text))
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Test fun theWhatsAppReportShowsThatThereIsNoDataYet() {
        val deviceId = pairedDevice()
        backend.putDeviceDocs(deviceId, "controlled_apps", app("youtube"), app("whatsapp"), app("tiktok", installed = false))
        driver.show {
            // The report screen opens on an installed WhatsApp item; every callback is a no-op
            // because only what the screen shows is checked.
            ContentReportScreen(MediaItemData("whatsapp", true, MediaType.WhatsApp, InstallStatus.Installed, Platform.Android),
                {}, {}, {}, {}, {}, { _, _ -> }, { _, _ -> }, { _, _ -> })
        }
        driver.waitForText("No data available yet")
        val vm = driver.vm<ContentReportViewModel>()
        assertEquals(listOf(MediaType.WhatsApp), vm.controlledApps.filter { it.isSelected }.map { it.type })

        // Selecting an app that is not installed moves the selection to it and shows a
        // not-installed message in place of data.
        compose.onNodeWithText("tiktok").performClick()
        driver.waitForText("TikTok is not installed on this device.")
        assertEquals(listOf(MediaType.TikTok), vm.controlledApps.filter { it.isSelected }.map { it.type })
    }

    // ---- the rules these jobs rest on ----

    @Test fun anIPhoneIsNotMonitored() {
        driver.signIn()
        addChildDevice("Mia", platform = "ios")
        driver.show { AmtScreen({}, {}, {}) }
        // An iOS device gets a message naming the child, and the monitoring switch with its title
        // is not shown at all.
        driver.waitForText("Because of iOS limitations, this report is not available for Mia.")
        assertTrue(compose.onAllNodesWithText("Content monitoring").fetchSemanticsNodes().isEmpty())
    }

    @Test fun anInvalidKeywordIsRejectedBeforeAnyRequest() {
        val deviceId = pairedDevice()
        val vm = driver.vm<AddExceptionViewModel>()
        // An observer is attached before the first request, so the result LiveData is active when
        // addException posts to it.
        vm.addExceptionResult.observeForever {}
        // A keyword containing a space is refused locally. The error flag is set and the error
        // message id is posted.
        vm.exceptionChanged("two words")
        vm.addException()
        assertTrue(vm.exceptionHasError)
        assertEquals(R.string.amt_exception_error_message, driver.await(vm.messageStringId).getContentIfNotHandled())
        // Editing the keyword clears the error; a keyword with a non-ASCII letter and a digit is
        // accepted.
        vm.exceptionChanged("Wörter1")
        assertFalse(vm.exceptionHasError)
        vm.addException()
        driver.await(vm.addExceptionResult)
        // Allowed is the default choice.
        assertEquals(mapOf("Wörter1" to false), backend.store.state(deviceId).exceptionRules["amt"])
    }

    @Test fun theDateFilterLimitsEveryReport() {
        val deviceId = pairedDevice()
        val now = System.currentTimeMillis()
        // Builds a minimal incoming-call document at the given time for the given number.
        fun call(time: Long, mobile: String) = mapOf("time" to time.toString(), "mobile" to mobile, "duration" to "1", "callType" to "incoming", "priority" to "ALERT", "repeat" to 1)
        // One call is ten days old and one is current, so a one-day window keeps only the current
        // call.
        backend.putDeviceDocs(deviceId, "call", call(now - 10 * day, "+old"), call(now, "+new"))
        // The middle document has an unknown reportType and no other fields.
        backend.putDeviceDocs(deviceId, "youtube",
            mapOf("reportType" to "YOUTUBE_SEARCH", "type" to "ALERT", "category" to "c", "time" to (now - 10 * day).toString(), "query" to "old", "keyword" to "k"),
            mapOf("reportType" to "SOMETHING_ELSE", "time" to now.toString()),
            mapOf("reportType" to "YOUTUBE_SEARCH", "type" to "ALERT", "category" to "c", "time" to now.toString(), "query" to "new", "keyword" to "k"))
        val vm = driver.vm<ContentReportViewModel>()
        // An unknown kind of document is left out.
        assertEquals(listOf("new", "old"), driver.items(vm.youtubeReport) { it.size == 2 }.map { (it as YoutubeSearch).query })

        // The filter takes dates as yyyyMMdd strings. With a US locale the digits do not depend on
        // the device language.
        val format = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)
        // The window runs from yesterday to today. A document from ten days ago falls outside it
        // in both the call and the YouTube reports.
        vm.filterByDate(format.format(now - day), format.format(now))
        assertEquals(listOf("+new"), driver.items(vm.callReport).map { it.mobile })
        assertEquals(listOf("new"), driver.items(vm.youtubeReport).map { (it as YoutubeSearch).query })
    }

    @Test fun theReportsFollowTheSelectedChild() {
        val miaDevice = pairedDevice()
        val leo = addChildDevice("Leo")
        fun sms(body: String) = mapOf("time" to System.currentTimeMillis().toString(), "number" to "+49", "type" to "NORMAL",
            "sms_type" to "received", "body" to body, "keyword" to "", "category" to "")
        backend.putDeviceDocs(miaDevice, "sms", sms("for Mia"))
        backend.putDeviceDocs(leo.id, "sms", sms("for Leo"))
        val vm = driver.vm<ContentReportViewModel>()
        // Before any switch, the report shows the first paired child, Mia.
        assertEquals("for Mia", driver.items(vm.smsReport).single().body)
        vm.selectDevice(de.landavel.safes.child.domain.model.ChildAndDeviceId(leo.childId, leo.id, false))
        // After the switch, the SMS report reloads for Leo's device and the shown child name
        // follows.
        driver.items(vm.smsReport) { it.singleOrNull()?.body == "for Leo" }
        driver.idleUntil { vm.currentChildName == "Leo" }
    }
}
