/*
 * Posts chat notifications that open a conversation screen when tapped. Each showNotification call
 * first registers the notification channel on API 26 and later. It then builds a view intent aimed
 * at MainActivity with a conversation deep link, wraps it in an immutable PendingIntent and posts
 * a high-priority notification under the caller's id. The channel fields passed to the constructor
 * feed both steps, so the channel id used by the builder matches the registered channel.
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
import de.landavel.safes.presentation.ui.main.MainActivity

class ChatNotificationManagerImpl(
    @ApplicationContext private val context: Context,
    private val channelId: String,
    private val channelName: String,
    private val channelDescription: String?,
    private val smallIcon: Int,
) : NotificationManager {
    companion object {
        // Request code used in the PendingIntent.getActivity call.
        private const val ChatPendingIntentRequestCode = 4749
    }

    override fun showNotification(
        title: String,
        message: String,
        notificationId: Int,
        destination: String?,
    ) {
        createNotificationChannel()

        val intent = Intent(Intent.ACTION_VIEW, getDestinationUri(destination ?: "N/A").toUri(), context, MainActivity::class.java)

        // The request code is fixed, so notifications with the same URI share one PendingIntent,
        // which FLAG_UPDATE_CURRENT refreshes. Different conversation URIs keep separate
        // PendingIntents.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                ChatPendingIntentRequestCode,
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

        // This priority only matters below API 26; on newer versions the channel's importance
        // decides how the notification appears.
        builder.priority = NotificationCompat.PRIORITY_HIGH

        val notification = builder.build()

        val notificationManager = NotificationManagerCompat.from(context)

        try {
            notificationManager.notify(notificationId, notification)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Runs on every showNotification call. Registering an existing channel id again only updates
     * its name and description, and the importance first set is kept.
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

    private fun getDestinationUri(selectedChannelId: String): String = "safes://conversation/$selectedChannelId"
}
