/*
 * Shows a chat push notification through the manager bound under the ChatNotification qualifier.
 */
package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.notification.di.ChatNotification
import de.landavel.safes.notification.domain.manager.NotificationManager
import de.landavel.safes.notification.domain.model.FCMChatNotificationParam
import javax.inject.Inject

class ShowChatNotification @Inject constructor(
    @ChatNotification private val notificationManager: NotificationManager
) {
    operator fun invoke(param: FCMChatNotificationParam) {
        // The id is the message's hash, so equal messages share an id; the channel id is passed as
        // the destination.
        notificationManager.showNotification(
            title = param.title,
            message = param.message,
            notificationId = param.message.hashCode(),
            destination = param.channelId
        )
    }
}
