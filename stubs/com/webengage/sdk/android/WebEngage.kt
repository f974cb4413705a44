// Stand-in for the WebEngage Android SDK (com.webengage:android-sdk): analytics and user calls are kept
// in memory, pushes are received and clicked in-process (no WebEngage servers or notification service).
package com.webengage.sdk.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.webengage.sdk.android.actions.render.CallToAction
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import java.util.concurrent.CopyOnWriteArrayList

enum class Channel { PUSH, IN_APP, EMAIL, SMS }

class WebEngage private constructor() {
    var config: WebEngageConfig? = null
        internal set
    internal var context: Context? = null
    var registrationId: String? = null
        private set
    private val analytics = Analytics()
    private val user = User()
    /** Pushes received and not yet clicked or dismissed, by notification id. */
    val notifications = LinkedHashMap<String, PushNotificationData>()

    fun analytics() = analytics

    fun user() = user

    fun setRegistrationID(token: String) {
        registrationId = token
    }

    /**
     * Takes the data of a WebEngage FCM message (keys: id, title, message, cta_action, cta_type, cta_text);
     * the registered callbacks may change or drop it, then it counts as shown.
     */
    fun receive(data: Map<String, String>) {
        var notification: PushNotificationData? = PushNotificationData(data)
        callbacks.forEach { notification = it.onPushNotificationReceived(context, notification) }
        notification?.let { shown ->
            synchronized(notifications) { notifications[shown.variationId] = shown }
            callbacks.forEach { it.onPushNotificationShown(context, shown) }
        }
    }

    /**
     * Delivers a tap on a received push (or, with actionId, on one of its buttons) to the registered
     * callbacks, as WebEngage's notification service does. When none handles a tap on the push itself,
     * its prime link is opened, or else the app is launched. Returns whether a callback handled it.
     */
    fun clickNotification(context: Context, notificationId: String, actionId: String? = null): Boolean {
        val data = synchronized(notifications) { notifications.remove(notificationId) } ?: return false
        val handled = callbacks.map {
            if (actionId == null) it.onPushNotificationClicked(context, data)
            else it.onPushNotificationActionClicked(context, data, actionId)
        }.any { it }
        if (!handled && actionId == null) {
            val link = data.primeCallToAction?.takeIf { it.type == CallToAction.TYPE.LINK }?.action
            val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
                ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            intent?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        }
        return handled
    }

    fun dismissNotification(context: Context, notificationId: String) {
        val data = synchronized(notifications) { notifications.remove(notificationId) } ?: return
        callbacks.forEach { it.onPushNotificationDismissed(context, data) }
    }

    companion object {
        private val instance = WebEngage()
        private val callbacks = CopyOnWriteArrayList<PushNotificationCallbacks>()

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun registerPushNotificationCallback(callback: PushNotificationCallbacks) {
            callbacks.addIfAbsent(callback)
        }

        @JvmStatic
        fun unregisterPushNotificationCallback(callback: PushNotificationCallbacks) {
            callbacks.remove(callback)
        }
    }
}

/** Tracked events, in order: name and attributes. */
class Analytics internal constructor() {
    val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()

    fun track(eventName: String) = track(eventName, emptyMap())

    fun track(eventName: String, attributes: Map<String, Any?>) {
        events += eventName to attributes
    }
}

/** The logged-in user and the profile values set on them. */
class User internal constructor() {
    var userId: String? = null
        private set
    val attributes = java.util.concurrent.ConcurrentHashMap<String, Any>()
    val optIns = java.util.concurrent.ConcurrentHashMap<Channel, Boolean>()

    fun login(cuid: String) {
        if (cuid != userId) attributes.clear()
        userId = cuid
    }

    fun logout() {
        userId = null
        attributes.clear()
    }

    fun setFirstName(firstName: String) = setAttribute("first_name", firstName)
    fun setLastName(lastName: String) = setAttribute("last_name", lastName)
    fun setPhoneNumber(phoneNumber: String) = setAttribute("phone", phoneNumber)
    fun setEmail(email: String) = setAttribute("email", email)

    fun setAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun setAttribute(key: String, value: Boolean) {
        attributes[key] = value
    }

    fun setOptIn(channel: Channel, optIn: Boolean) {
        optIns[channel] = optIn
    }
}
