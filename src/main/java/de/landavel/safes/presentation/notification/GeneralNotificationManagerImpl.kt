/*
 * Posts general notifications that always open the home screen and ignore the destination
 * argument. Each showNotification call first registers the channel on API 26 and later. It then
 * builds a view intent aimed at MainActivity with the home deep link, wraps it in an immutable
 * PendingIntent and posts a high-priority notification under the caller's id. The constructor's
 * channel values are used both to register the channel and to build the notification, so the two
 * stay in step.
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

class GeneralNotificationManagerImpl(
    @ApplicationContext private val context: Context,
    private val channelId: String,
    private val channelName: String,
    private val channelDescription: String?,
    private val smallIcon: Int,
) : NotificationManager {
    companion object {
        // Request code used in the PendingIntent.getActivity call.
        private const val GeneralPendingIntentRequestCode = 4747
    }

    override fun showNotification(
        title: String,
        message: String,
        notificationId: Int,
        destination: String?,
    ) {
        createNotificationChannel()

        // The URI never changes here, so every notification from this class resolves to the same
        // intent. Combined with the fixed request code, they all share one PendingIntent.
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                NotificationManager.getSafesDeepLink(AppScreen.Screen.home.name).toUri(),
                context,
                MainActivity::class.java,
            )

        // FLAG_UPDATE_CURRENT reuses that single PendingIntent. FLAG_IMMUTABLE keeps whoever fires
        // it from altering the intent.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                GeneralPendingIntentRequestCode,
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

        // High priority only takes effect below API 26; newer versions use the channel's
        // importance.
        builder.priority = NotificationCompat.PRIORITY_HIGH

        val notification = builder.build()

        val notificationManager = NotificationManagerCompat.from(context)

        try {
            notificationManager.notify(notificationId, notification)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Runs on every post. Registering an existing channel id again only refreshes its name and
     * description, and the original importance is kept.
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
}
