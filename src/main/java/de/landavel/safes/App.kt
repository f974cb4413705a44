/*
 * Sets up the WebEngage and Intercom SDKs when the process starts, then runs per-session work from
 * the onAppOpen and onAppClose hooks. On open, it starts a scope that may initialize PubNub while
 * a parent exists. It also starts a job that keeps the local screen-time alarm in step with
 * parent, child and notification state, registers the WebEngage push callback and reports the app
 * as open. On close, it undoes each of these and locks the app. The two pieces of session state,
 * pubnubScope and appAlarmJob, are created on open and cancelled on close. The class also hands
 * WorkManager a configuration built on the Hilt worker factory.
 */
package de.landavel.safes

import android.app.Application
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import com.webengage.sdk.android.actions.database.ReportingStrategy
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import dagger.hilt.android.HiltAndroidApp
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.domain.usecase.interactor.AppInteractor
import de.landavel.safes.notification.domain.usecase.interactor.FCMInteractor
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class App : Hilt_App(), AppLifecycleListener, Configuration.Provider {

    // Injected first: building the chat repository already asks WorkManager for this configuration.
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var parentInteractor: ParentInteractor
    @Inject lateinit var childInteractor: ChildInteractor
    @Inject lateinit var notificationInteractor: NotificationInteractor
    @Inject lateinit var chatInteractor: ChatInteractor
    @Inject lateinit var fcmInteractor: FCMInteractor
    @Inject lateinit var appInteractor: AppInteractor

    @Inject lateinit var webEngageAnalytics: WebEngageAnalytics

    /**
     * Null until the first open; the scope's hasParent collection is cancelled with it on close.
     */
    private var pubnubScope: CoroutineScope? = null
    /**
     * Cancelled on close, so alarm state stops following changes while the app is closed.
     */
    private var appAlarmJob: Job? = null

    override fun onCreate() {
        super.onCreate()

        // App implements AppLifecycleListener and is handed to AppLifecycle, which gives it the
        // onAppOpen and onAppClose hooks.
        registerActivityLifecycleCallbacks(AppLifecycle(this))
        initWebEngage()
        initIntercom()
        webEngageAnalytics.setAppVersion("2.6.5")
    }

    private fun initIntercom() {
        Intercom.initialize(
            this,
            apiKey = "YOUR_INTERCOM_API_KEY",
            appId = "YOUR_INTERCOM_APP_ID"
        )
    }

    private fun initWebEngage() {
        val config = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_KEY")
            .setDebugMode(false)
            .setEventReportingStrategy(ReportingStrategy.BUFFER)
            .setPushSmallIcon(de.landavel.safes.notification.R.drawable.ic_safes_notification_info)
            .build()

        // The SDK is wired through activity lifecycle callbacks built from this config rather than
        // a direct initialize call.
        registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(this, config)
        )
    }

    /**
     * Registered only between onAppOpen and onAppClose. Action-button clicks return false, and
     * received data is passed back unchanged.
     */
    private val webEngageNotificationsCallBack = object : PushNotificationCallbacks {
        override fun onPushNotificationClicked(
            context: Context?,
            data: PushNotificationData?
        ): Boolean {
            // Null data passes null to handleWebEngageDeepLink, and its Boolean result goes
            // straight back to the SDK.
            return notificationInteractor.handleWebEngageDeepLink(data?.primeCallToAction)
        }

        override fun onPushNotificationActionClicked(
            context: Context?,
            data: PushNotificationData?,
            actionId: String?
        ): Boolean {
            return false
        }

        override fun onPushNotificationDismissed(
            context: Context?,
            data: PushNotificationData?
        ) = Unit

        override fun onPushNotificationReceived(
            context: Context?,
            data: PushNotificationData?
        ): PushNotificationData? {
            return data
        }

        override fun onPushNotificationShown(
            context: Context?,
            data: PushNotificationData?
        ) = Unit
    }

    private fun initPubnub() {
        // A scope cancelled by an earlier close cannot launch again, so a new one is made before
        // launching.
        createPubNubScopeIfNeeded()

        pubnubScope?.launch {
            // Every true emission calls maybeInitializePubnub again. A false emission does nothing
            // and leaves PubNub as it is.
            parentInteractor.hasParent.execute(Unit).collect {
                if (it) {
                    println("App:PubnubMaybeInitiate")
                    chatInteractor.maybeInitializePubnub.execute(Unit)
                }
            }
        }
    }

    // The local screen-time alarm is set only while there is a parent, the child has a device
    // and the notification is enabled; otherwise it is disabled.
    private fun observeNotificationAlarmStatus() {
        appAlarmJob = CoroutineScope(Dispatchers.IO).launch {
            // transformLatest restarts the inner flows on each new upstream value. For example,
            // with hasParent true, a device present and the notification enabled, ready is true
            // and the alarm is set. If enabled then turns false, ready becomes false and the alarm
            // is disabled.
            parentInteractor.hasParent(Unit).transformLatest { hasParent ->
                emitAll(
                    childInteractor.childPresence(Unit).transformLatest { presence ->
                        emitAll(notificationInteractor.localScreenTimeNotificationEnabled(Unit).map { enabled ->
                            hasParent && enabled && presence.hasDevice
                        })
                    }
                )
            }.collect { ready ->
                runCatching {
                    if (!ready) {
                        notificationInteractor.disableLocalAlarmForScreenTime.execute(Unit)
                    } else {
                        notificationInteractor.setLocalAlarmForScreenTime.execute(Unit)
                    }
                }
            }
        }
    }

    private fun ignoreNotificationAlarmStatus() {
        appAlarmJob?.cancel()
    }

    private fun stopObservingPubNub() {
        pubnubScope?.cancel()
    }

    private fun createPubNubScopeIfNeeded() {
        if (pubnubScope?.isActive != true) {
            pubnubScope?.cancel()
            pubnubScope = null
        }
        pubnubScope = CoroutineScope(Dispatchers.IO + Job())
    }

    override fun onAppOpen() {
        initPubnub()
        observeNotificationAlarmStatus()
        // Paired with the unregister in onAppClose, so deep links from push clicks are handled
        // only while the app is open.
        WebEngage.registerPushNotificationCallback(webEngageNotificationsCallBack)
        setAppIsClosed(false)
    }

    /**
     * Tears down what onAppOpen started: the PubNub scope, the push callback and the alarm job. It
     * also reports the app closed.
     */
    override fun onAppClose() {
        stopObservingPubNub()
        setAppIsClosed(true)
        WebEngage.unregisterPushNotificationCallback(webEngageNotificationsCallBack)
        ignoreNotificationAlarmStatus()
        // Leaving the app locks it; IsAppLocked reports it only once a parent has set up a PIN.
        appInteractor.setAppLock(true)
    }

    private fun setAppIsClosed(value: Boolean) {
        // Launched outside the session scopes, so cancelling them on close does not stop this
        // report. Failures are ignored.
        GlobalScope.launch(Dispatchers.IO) {
            runCatching { fcmInteractor.setAppClosed.execute(value) }
        }
    }

    /**
     * Using the Hilt factory lets WorkManager build workers with their injected dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
