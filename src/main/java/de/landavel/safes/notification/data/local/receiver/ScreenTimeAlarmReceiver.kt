/*
 * Handles a broadcast by posting a local notification with the screen-time title and the
 * daily-report message. The id is the same on every call.
 */
package de.landavel.safes.notification.data.local.receiver

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import de.landavel.safes.base.data.receiver.HiltBroadcastReceiver
import de.landavel.safes.notification.R
import de.landavel.safes.notification.di.ChildEventNotification
import de.landavel.safes.notification.domain.manager.NotificationManager
import javax.inject.Inject

/**
 * Target of the daily screen-time alarm that NotificationRepositoryImpl schedules; shows the local
 * screen-time reminder.
 */
@AndroidEntryPoint(HiltBroadcastReceiver::class)
class ScreenTimeAlarmReceiver : Hilt_ScreenTimeAlarmReceiver() {

    @Inject
    @field:ChildEventNotification
    lateinit var notificationManager: NotificationManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base injects notificationManager here.
        super.onReceive(context, intent)
        // A null context ends the call without a notification. It must come after super, which
        // performs the injection.
        val appContext = context ?: return
        notificationManager.showNotification(
            title = appContext.getString(R.string.screen_time),
            message = appContext.getString(R.string.daily_report_is_ready),
            notificationId = ScreenTimeNotificationId
        )
    }

    companion object {
        /**
         * Fixed id used for every screen-time notification this receiver posts.
         */
        private const val ScreenTimeNotificationId = 2100
    }
}
