/*
 * Posts child-event notifications whose tap opens the app screen that matches the event's
 * destination. showNotification registers the channel and turns the destination into a deep link
 * through getDestinationUri. It then wraps that link in an immutable PendingIntent targeting
 * MainActivity and posts the notification at default priority under the caller's id. A null or
 * unknown destination falls back to the home screen, so each notification still gets a link.
 */
package de.landavel.safes.presentation.notification

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.notification.domain.manager.NotificationManager
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.ui.main.MainActivity

class ChildEventNotificationManagerImpl(
    @ApplicationContext private val context: Context,
    private val channelId: String,
    private val channelName: String,
    private val channelDescription: String?,
    private val smallIcon: Int,
) : NotificationManager {
    companion object {
        // Request code used in the PendingIntent.getActivity call.
        private const val ChildEventPendingIntentRequestCode = 4748
    }

    override fun showNotification(
        title: String,
        message: String,
        notificationId: Int,
        destination: String?,
    ) {
        createNotificationChannel()

        // A null destination is passed straight through, because getDestinationUri maps it to the
        // home screen.
        val intent = Intent(Intent.ACTION_VIEW, getDestinationUri(destination).toUri(), context, MainActivity::class.java)

        // With the fixed request code, notifications for the same screen share one PendingIntent,
        // which FLAG_UPDATE_CURRENT refreshes. Different screens keep separate PendingIntents.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                ChildEventPendingIntentRequestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        val builder =
            NotificationCompat
                .Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)

        // Default priority only applies before API 26. On newer versions the channel's
        // IMPORTANCE_HIGH governs instead.
        builder.priority = NotificationCompat.PRIORITY_DEFAULT

        val notification = builder.build()

        val notificationManager = NotificationManagerCompat.from(context)

        try {
            notificationManager.notify(notificationId, notification)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Called before every post. Re-registering an existing channel id only updates its name and
     * description, while the stored importance stays as first created.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = android.app.NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            if (channelDescription != null) {
                channel.description = channelDescription
            }
            // Register the channel with the system
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Resolves the destination in two steps: first to an AppScreen.Screen name, then to a URI
     * string.
     */
    private fun getDestinationUri(destination: String?): String {
        // web_activity and search_activity both lead to the web activity screen. Any other value,
        // including null, leads to home.
        val destinationScreenName =
            when (destination) {
                "web_activity", "search_activity" -> AppScreen.Screen.webActivity.name

                "live_location" -> AppScreen.Screen.location.name

                else -> AppScreen.Screen.home.name
            }

        val destinationUri =
            if (destinationScreenName == AppScreen.Screen.location.name) {
                "safes://location/live"
            } else {
                NotificationManager.getSafesDeepLink(destinationScreenName)
            }

        return destinationUri
    }
}
