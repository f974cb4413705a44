/*
 * Receives Firebase Cloud Messaging tokens and messages in a Hilt-injected service and routes each
 * one to WebEngage, chat, Intercom or general-notification handling. A new token is uploaded
 * through the interactor and also registered with WebEngage and Intercom, and the current token is
 * fetched once when the service is created. Incoming messages are checked in a fixed order: the
 * data "source" field first, then Intercom recognition, then a notification payload. Each
 * asynchronous call runs on Dispatchers.IO under its own Job, which is replaced on every call and
 * cancelled in onDestroy.
 */
package de.landavel.safes.notification.service

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage

import dagger.hilt.android.AndroidEntryPoint

import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.FCMChatNotificationParam
import de.landavel.safes.notification.domain.model.FCMNotificationParam
import de.landavel.safes.notification.domain.usecase.interactor.FCMInteractor
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor

import io.intercom.android.sdk.push.IntercomPushClient

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@AndroidEntryPoint(FirebaseMessagingService::class)
class SafesFirebaseMessaging : Hilt_SafesFirebaseMessaging() {

    @Inject
    lateinit var fcmInteractor: FCMInteractor

    @Inject
    lateinit var notificationInteractor: NotificationInteractor

    /**
     * Parent job of the scope passed to the latest token upload; it is cancelled and replaced on
     * every upload.
     */
    private var updateTokenJob: Job? = null
    /**
     * Parent job of the scope used for the latest app-closed check of a chat message.
     */
    private var appIsOpenJob: Job? = null
    private var intercomPushClient = IntercomPushClient()
    override fun onNewToken(token: String) {
        updateToken(token)
        WebEngage.get().setRegistrationID(token)
        intercomPushClient.sendTokenToIntercom(application, token);
        super.onNewToken(token)
    }

    /**
     * Runs on construction so the current token is uploaded even when onNewToken is not called; a
     * failed lookup is ignored.
     */
    init {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                val result = it.result
                updateToken(result)
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // WebEngage campaign messages are passed to its SDK unchanged.
        if (message.data.containsKey("source") && message.data["source"] == "webengage") {
            WebEngage.get().receive(message.data);
        } else if (message.data.containsKey("source") && message.data["source"] == "pubnub") {
            // Cancels the check left from the previous chat message before starting a fresh job
            // for this one.
            appIsOpenJob?.cancel()
            appIsOpenJob = Job()

            // Chat notifications are only shown while the app is closed
            fcmInteractor.getIsAppClosed(
                Unit,
                onSuccess = {
                    if (it) {
                        // A missing title falls back to the default string resource and a missing
                        // body to empty text; the channel id may stay null.
                        fcmInteractor.showChatNotification(
                            FCMChatNotificationParam(
                                title = message.data["safes_pn_title"]
                                    ?: getString(R.string.default_notification_title),
                                message = message.data["safes_pn_body"] ?: "",
                                channelId = message.data["safes_pn_channel_id"]
                            )
                        )
                    }
                },
                coroutineScope = Dispatchers.IO + appIsOpenJob!!,
            )
        } else if (intercomPushClient.isIntercomPush(message.data)) {
            // Reached only when the source is neither webengage nor pubnub, so tagged messages
            // never go to Intercom.
            intercomPushClient.handlePush(application, message.data);
        } else if (message.notification != null) {
            // Only messages with a notification payload and no recognised source get here.
            fcmInteractor.showGeneralNotification(
                FCMNotificationParam(
                    title = message.notification?.title
                        ?: getString(R.string.default_notification_title),
                    message = message.notification?.body ?: ""
                )
            )
        } else {
            // Data-only messages with no handler are just printed; a missing title prints as
            // "null".
            runCatching {
                println("fcmDebug:" + message.data["title"].toString())
            }
        }
        super.onMessageReceived(message)
    }

    /**
     * Called from both the init lookup and onNewToken, so a second call cancels the first call's
     * job.
     */
    private fun updateToken(token: String) {
        updateTokenJob?.cancel()
        updateTokenJob = Job()
        fcmInteractor.invalidateToken.invoke(
            token,
            coroutineScope = Dispatchers.IO + updateTokenJob!!
        )
    }

    /**
     * Cancels the IO work tied to this service instance when it is destroyed.
     */
    override fun onDestroy() {
        updateTokenJob?.cancel()
        appIsOpenJob?.cancel()
        super.onDestroy()
    }
}
