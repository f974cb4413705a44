/*
 * Covers the notification jobs on MainActivity: the feed and its filters, notification and e-mail
 * settings, adding an e-mail, pushes, FCM tokens and the screen-time alarm. The parent signs in
 * lazily on first access of email, so every test touches email, directly or through pairedChild or
 * account, before it relies on a signed-in parent. Alerts and account settings live in the
 * backend's store and are read under its lock. Pushes go through a SafesFirebaseMessaging service
 * built after Firebase is set up by hand, and shown notifications and alarms are read from
 * Robolectric's shadows of the system services. Several screen elements without text are found by
 * their vertical position relative to a text label, with a 16-pixel tolerance.
 */
package de.landavel.safes.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.messaging.RemoteMessage
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.notification.domain.model.EmailReportConfig
import de.landavel.safes.notification.domain.model.EmailReportType
import de.landavel.safes.notification.domain.model.NotificationType
import de.landavel.safes.notification.presentation.ui.add_email.NotificationAddEmailViewModel
import de.landavel.safes.notification.presentation.ui.notification_setting.NotificationSettingScreen
import de.landavel.safes.notification.presentation.ui.notification_setting.NotificationSettingViewModel
import de.landavel.safes.notification.presentation.ui.notifications.NotificationsViewModel
import de.landavel.safes.notification.service.SafesFirebaseMessaging
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.stubs.backend.Device
import de.landavel.safes.web.feature
import de.landavel.safes.web.show
import kotlinx.coroutines.runBlocking
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Notification jobs NOT-1..9: the feed, its filters, settings and e-mail reports, pushes, the FCM token and the screen-time alarm. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    private val backend get() = driver.backend
    /**
     * Signing in happens on the first read only; later reads return the same email.
     */
    private val email by lazy { driver.signIn() }
    /**
     * Looks the account up under the store's lock each time it is read, so checks see the
     * backend's latest values; the !! fails if the account is missing.
     */
    private val account get() = email.let { e -> synchronized(backend.store) { backend.store.accountByEmail(e)!! } }

    /**
     * A child of the signed-in parent with one paired phone; [stored]: the app has fetched it (else the
     * home screen, whose map Robolectric cannot draw, still shows no device).
     */
    private fun pairedChild(name: String, stored: Boolean = true): Device {
        // Touching email forces the sign-in before the child is created.
        email
        val app = driver.app
        val child = runBlocking { app.childInteractor.createChild.execute(CreateChildParam(null, "2015-05-01", Gender.Girl, name)) }
        val code = runBlocking { app.childInteractor.generatePairCode.execute(GeneratePairCodeParam(child.id)) }
        // The paired Device is returned either way; the fetch only decides whether the app already
        // stores it.
        return backend.pairDevice(code.pairCode, deviceName = "$name's phone").also { if (stored) fetchChildren() }
    }

    /**
     * runBlocking waits until the parent's data, with the children and devices, has been fetched.
     */
    private fun fetchChildren() = runBlocking { driver.app.parentInteractor.fetchData.execute(Unit) }

    /**
     * Each alert is stored for the signed-in parent and tied to the device's child and device;
     * actionLink may be null, for alerts without a call to action.
     */
    private fun alert(device: Device, type: String, title: String, isRead: Boolean = false, actionLink: String? = null) = backend.addNotification(
        email, mapOf("type" to type, "level" to "warning", "title" to title, "body" to "$title body", "childId" to device.childId,
            "deviceId" to device.id, "isRead" to isRead, "actionLink" to actionLink)
    )

    /**
     * Substring matching lets a label count even when it is part of a longer text.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun openFeed() {
        // Opens the feed through its navigation item, which has this label.
        compose.onNodeWithText("Notification").performClick()
    }

    /** The settings (left) or the filter (right) icon beside the feed's title. */
    private fun feedIcon(filter: Boolean): SemanticsNodeInteraction {
        // The topmost "Notification" text is taken as the feed's title, and its vertical center is
        // the reference line.
        val title = compose.onAllNodesWithText("Notification").fetchSemanticsNodes().minBy { it.boundsInRoot.top }.boundsInRoot.center.y
        // Clickable nodes whose center lies within 16 pixels of that line are sorted left to
        // right; settings is the first and filter the last.
        return compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).fetchSemanticsNodes()
            .filter { abs(it.boundsInRoot.center.y - title) < 16 }.sortedBy { it.boundsInRoot.left }.let { if (filter) it.last() else it.first() }
            .let { node -> compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }) }
    }

    /** The app's own notifications (the HTTP inspector posts its own). */
    private val notifications get() = shadowOf(driver.app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.channelId.startsWith("de.landavel.safes") }

    /** What the merged manifest and google-services give the app on a device: Firebase's registrars and its default app. */
    private fun messagingService(): SafesFirebaseMessaging {
        // Clearing Firebase's instances lets each call initialize the default app again without a
        // clash with an earlier one.
        FirebaseApp.clearInstancesForTest()
        val registrars = listOf("FirebaseCommonKtxRegistrar", "installations.FirebaseInstallationsRegistrar", "datatransport.TransportRegistrar", "messaging.FirebaseMessagingRegistrar")
        // Registers the discovery service with one metadata entry per registrar, which is how
        // Firebase finds its components on start-up.
        shadowOf(driver.app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = driver.app.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply { registrars.forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") } }
        })
        FirebaseApp.initializeApp(driver.app)
        // A fresh service is created for each call, so each push or token goes to a new instance.
        return Robolectric.buildService(SafesFirebaseMessaging::class.java).create().get()
    }

    /**
     * Each pair becomes a string extra in the bundle that RemoteMessage reads its data from.
     */
    private fun push(vararg data: Pair<String, String>) =
        messagingService().onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

    /** The parent leaves the app and comes back (the app's open/close hooks run again). */
    private fun reopenApp() {
        // Going to CREATED and back to RESUMED runs the activity's stop and start callbacks once.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    private val alarms get() = shadowOf(driver.app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Test fun feedShowsTheAlertsAboutTheChildren() {
        // stored is false: the feed loads alerts from the backend, so the app does not need the
        // device beforehand.
        val phone = pairedChild("Mia", stored = false)
        alert(phone, "fences_notification", "Mia left School")
        alert(phone, "block_website", "Mia opened a blocked site")
        openFeed()
        driver.idleUntil { shows("Mia left School") && shows("Mia opened a blocked site") }
    }

    @Test fun callToActionOpensTheFeatureOrPaymentOutsideThePlan() {
        // The plan denies the web-sites usage action, so the web filter link must lead to payment
        // while the safe-search link opens its report.
        backend.setSubscription(email, state = "active", features = listOf(feature("activity_report", "get_web_sites_usage_report_activity_report" to false)))
        val phone = pairedChild("Mia")
        alert(phone, "block_website", "Mia opened a blocked site", actionLink = "web_filter")
        alert(phone, "block_keyword", "Mia searched a blocked word", actionLink = "safe_search")
        openFeed()
        driver.idleUntil { shows("View web activity") && shows("View search activity") }
        compose.onNodeWithText("View web activity").performSemanticsAction(SemanticsActions.OnClick)
        // A call to action outside the plan starts PaymentActivity instead of the feature.
        assertEquals(PaymentActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
        compose.onNodeWithText("View search activity").performSemanticsAction(SemanticsActions.OnClick)
        // The safe-search link is inside the plan and opens the search report.
        driver.idleUntil { shows("Search activity report") }
    }

    @Test fun filterByTypeAndChildNarrowsTheFeed() {
        val mia = pairedChild("Mia", stored = false)
        val leo = pairedChild("Leo", stored = false)
        alert(mia, "fences_notification", "Mia left School")
        alert(mia, "block_website", "Mia opened a blocked site")
        alert(leo, "fences_notification", "Leo left School")
        openFeed()
        // Waits for the feed to show the alerts before loading the children, so the filter's data
        // comes after the feed has loaded.
        driver.idleUntil { shows("Leo left School") }
        fetchChildren()
        driver.vm<NotificationsViewModel>() // as the feed does when it opens: caches the types and the children's devices
        // The filter lists types and each child with its device name.
        driver.tap(feedIcon(filter = true))
        driver.idleUntil { shows("Blocked website") && shows("Leo (Leo's phone)") }
        driver.tap(compose.onNodeWithText("Blocked website"))
        driver.tap(compose.onNodeWithText("Leo (Leo's phone)"))
        driver.tap(compose.onNodeWithText("Apply"))
        // Tapping the type and the child leaves them out: Leo's alerts and blocked-website alerts
        // vanish, and only Mia's fence alert remains.
        driver.idleUntil { !shows("Leo left School") && !shows("Mia opened a blocked site") }
        assertTrue(shows("Mia left School"))
    }

    @Test fun unreadFilterLeavesOutReadAlerts() {
        val phone = pairedChild("Mia", stored = false)
        alert(phone, "battery_status", "Battery low")
        alert(phone, "screen_time", "Screen time over", isRead = true)
        openFeed()
        driver.idleUntil { shows("Battery low") && shows("Screen time over") }
        // The unread filter hides the alert stored as read.
        compose.onNodeWithText("Unread", substring = true).performClick()
        driver.idleUntil { !shows("Screen time over") }
        assertTrue(shows("Battery low"))
    }

    @Test fun unreadCountComesFromTheServer() {
        val phone = pairedChild("Mia")
        alert(phone, "screen_time", "One")
        alert(phone, "screen_time", "Two")
        alert(phone, "screen_time", "Old", isRead = true)
        val feed = driver.vm<NotificationsViewModel>()
        driver.idleUntil { feed.unreadNotificationCount != null }
        // Two of the three alerts are unread, and the count the view model shows matches the
        // backend's.
        assertEquals(2, feed.unreadNotificationCount)
    }

    @Test fun settingsTurnAChildAndATypeOff() {
        val phone = pairedChild("Mia")
        openFeed()
        driver.tap(feedIcon(filter = false))
        driver.idleUntil { shows("Daily report") }
        val settings = driver.vm<NotificationSettingViewModel>()
        driver.idleUntil { settings.notificationConfig != null }
        assertEquals("Mia", settings.notificationConfig!!.childNotificationConfig.single().name)
        // The child and the fence type are turned off; the backend stores them by child id and by
        // the type's server name.
        settings.updateNotificationChildConfig(phone.childId, false)
        settings.updateNotificationConfig(NotificationType.Fences, false)
        driver.idleUntil { account.childNotificationStatus[phone.childId] == false && account.notificationTypeStatus["fences_notification"] == false }
        // The view model's config must follow the saved values, not only the backend.
        driver.idleUntil {
            settings.notificationConfig!!.childNotificationConfig.single().isActive.not() &&
                settings.notificationConfig!!.childNotificationTypeConfig.first { it.type == NotificationType.Fences }.isActive.not()
        }
    }

    @Test fun emailReportsAreSwitchedPerPeriod() {
        pairedChild("Mia")
        val settings = driver.vm<NotificationSettingViewModel>()
        driver.idleUntil { settings.notificationConfig != null }
        // Weekly is turned on while daily, as the account already stores it, stays off.
        settings.updateEmailReportType(EmailReportConfig(EmailReportType.Weekly, false), true)
        driver.idleUntil { account.emailReports["weekly"] == true }
        assertEquals(false, account.emailReports["daily"])
        driver.idleUntil { settings.notificationConfig!!.emailReportConfigs.first { it.type == EmailReportType.Weekly }.active }
    }

    @Test fun emailReportsAskForAnEmailOrThePlan() {
        val parent = account
        // The plan denies the daily e-mail report, and the parent's e-mail is cleared, so each
        // switch has its own blocker.
        backend.setSubscription(email, state = "active", features = listOf(feature("activity_report", "update_email_report_daily" to false)))
        synchronized(backend.store) { parent.email = null }
        pairedChild("Mia")
        var payment = 0
        var addEmail = 0
        driver.show { NotificationSettingScreen({}, { payment++ }, { addEmail++ }) }
        val settings = driver.vm<NotificationSettingViewModel>()
        // Waits until the view model knows there is no e-mail and has loaded its config, so the
        // taps below meet the loaded state.
        driver.idleUntil { settings.hasNoEmail && settings.notificationConfig != null }
        driver.await(settings.notificationEmailReportAccess) { !it.dailyReport }
        // A switch is the clickable node whose vertical center lies within 16 pixels of its
        // title's center.
        val switch = { title: String ->
            val y = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.center.y
            compose.onNode(hasClickAction() and SemanticsMatcher("switch beside $title") { abs(it.boundsInRoot.center.y - y) < 16 })
        }
        // Daily is outside the plan, so its switch asks for payment; weekly is in the plan but
        // needs an e-mail, so its switch asks to add one.
        switch("Daily report").performSemanticsAction(SemanticsActions.OnClick)
        switch("Weekly report").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(1, payment)
        assertEquals(1, addEmail)
        // Neither tap saved anything: weekly stays off.
        assertEquals(false, parent.emailReports["weekly"])
    }

    @Test fun addEmailSavesItOrSaysItIsTaken() {
        val parent = account
        // This address already belongs to another account in the backend.
        val taken = AppDriver.newEmail().also { backend.addAccount(it) }
        val add = driver.vm<NotificationAddEmailViewModel>()
        add.setEmail("not-an-email")
        // An address that does not parse disables saving.
        assertFalse(add.emailIsEnabled)
        add.setEmail(taken)
        add.saveEmail()
        // An address already in use is refused with the user_already_exists message.
        driver.idleUntil { add.errorMessageId == R.string.user_already_exists }
        val fresh = AppDriver.newEmail()
        add.setEmail(fresh)
        add.saveEmail()
        driver.idleUntil { add.setEmailResult != null }
        // A free address is saved on the signed-in parent's account.
        assertEquals(fresh, parent.email)
    }

    @Test fun pushWithANotificationIsShownAndOpensHome() {
        email
        // The push carries a notification title and body, which become the shown notification's
        // title and text.
        push("gcm.n.e" to "1", "gcm.notification.title" to "Weekly report", "gcm.notification.body" to "Your report is ready")
        driver.idleUntil { notifications.isNotEmpty() }
        val shown = notifications.single()
        assertEquals("Weekly report", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your report is ready", shown.extras.getString(Notification.EXTRA_TEXT))
        // Tapping the notification opens the home deep link.
        assertEquals("safes://home", shadowOf(shown.contentIntent).savedIntent.dataString)
    }

    @Test fun chatPushIsShownOnlyWhileTheAppIsClosed() {
        email
        // A chat push carries its title, body and channel in data fields.
        val chat = arrayOf("source" to "pubnub", "safes_pn_title" to "Anna", "safes_pn_body" to "Hello", "safes_pn_channel_id" to "ch1")
        push(*chat)
        // The wait is expected to time out while the app is open; runCatching swallows that so the
        // assertion can check nothing was shown.
        runCatching { driver.idleUntil(1_000) { notifications.isNotEmpty() } }
        assertTrue(notifications.isEmpty())
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        // Waits until the app records itself as closed after the activity is stopped, before the
        // second push.
        driver.idleUntil { runBlocking { driver.app.fcmInteractor.getIsAppClosed.execute(Unit) } }
        push(*chat)
        driver.idleUntil { notifications.isNotEmpty() }
        assertEquals("Hello", notifications.single().extras.getString(Notification.EXTRA_TEXT))
        // The shown chat notification opens the conversation for the push's channel.
        assertEquals("safes://conversation/ch1", shadowOf(notifications.single().contentIntent).savedIntent.dataString)
    }

    @Test fun newFcmTokenIsRegisteredWithTheBackend() {
        email
        // A new token from Firebase is sent to the backend for the signed-in parent.
        messagingService().onNewToken("token-1")
        driver.idleUntil { account.fcmToken == "token-1" }
    }

    @Test fun aTokenFromBeforeSignInIsRegisteredOnceAParentIsSignedIn() {
        // A token stored before any parent is signed in is kept and sent once sign-in happens.
        runBlocking { driver.app.fcmInteractor.invalidateToken.execute("token-0") }
        email
        driver.idleUntil { account.fcmToken == "token-0" }
    }

    @Test fun screenTimeAlarmIsSetAndShowsTheReminder() {
        email
        // No alarm exists while the parent has no child.
        assertTrue(alarms.isEmpty())
        pairedChild("Mia")
        // Reopening runs the app's start hooks, which schedule the screen-time alarm once a child
        // exists.
        reopenApp()
        driver.idleUntil { alarms.isNotEmpty() }
        val alarm = alarms.single()
        // The alarm repeats daily and first fires at hour 21 in the device's time zone.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertEquals(21, java.util.Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }.get(java.util.Calendar.HOUR_OF_DAY))
        // Firing the alarm posts the daily-report reminder.
        shadowOf(driver.app.getSystemService(AlarmManager::class.java)).fireAlarm(alarm)
        driver.idleUntil { notifications.isNotEmpty() }
        assertEquals(driver.app.getString(R.string.daily_report_is_ready), notifications.single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test fun screenTimeSettingOffAndOnAgainKeepsTheAlarm() {
        email
        pairedChild("Mia")
        reopenApp()
        driver.idleUntil { alarms.isNotEmpty() }
        val settings = driver.vm<NotificationSettingViewModel>()
        // Turning screen-time notifications off cancels the alarm, and turning them on again
        // schedules it anew.
        settings.updateNotificationConfig(NotificationType.ScreenTime, false)
        driver.idleUntil { alarms.isEmpty() }
        settings.updateNotificationConfig(NotificationType.ScreenTime, true)
        driver.idleUntil { alarms.isNotEmpty() }
    }
}
