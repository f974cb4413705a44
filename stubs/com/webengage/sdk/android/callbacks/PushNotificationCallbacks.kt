// Stand-in for the WebEngage Android SDK push notification callbacks the app registers.
package com.webengage.sdk.android.callbacks

import android.content.Context
import com.webengage.sdk.android.actions.render.PushNotificationData

interface PushNotificationCallbacks {
    /** May change the push or return null to drop it. */
    fun onPushNotificationReceived(context: Context?, data: PushNotificationData?): PushNotificationData?
    fun onPushNotificationShown(context: Context?, data: PushNotificationData?)
    /** Returns true when the app handled the tap itself. */
    fun onPushNotificationClicked(context: Context?, data: PushNotificationData?): Boolean
    fun onPushNotificationDismissed(context: Context?, data: PushNotificationData?)
    fun onPushNotificationActionClicked(context: Context?, data: PushNotificationData?, actionId: String?): Boolean
}
