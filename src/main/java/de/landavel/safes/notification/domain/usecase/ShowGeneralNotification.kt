package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.notification.domain.manager.NotificationManager
import de.landavel.safes.notification.domain.model.FCMNotificationParam
import javax.inject.Inject

class ShowGeneralNotification @Inject constructor(
    private val notificationManager: NotificationManager
) {
    operator fun invoke(param: FCMNotificationParam) {
        // The id is the title's hash, so notifications with equal titles share an id; no channel
        // id is passed.
        notificationManager.showNotification(
            title = param.title,
            message = param.message,
            id = param.title.hashCode()
        )
    }
}
