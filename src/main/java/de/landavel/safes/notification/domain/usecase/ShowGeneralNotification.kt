package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.notification.di.GeneralNotification
import de.landavel.safes.notification.domain.manager.NotificationManager
import de.landavel.safes.notification.domain.model.FCMNotificationParam
import javax.inject.Inject

class ShowGeneralNotification @Inject constructor(
    @GeneralNotification private val notificationManager: NotificationManager
) {
    operator fun invoke(param: FCMNotificationParam) {
        // The id is the title's hash, so notifications with equal titles share an id; no
        // destination is passed.
        notificationManager.showNotification(
            title = param.title,
            message = param.message,
            notificationId = param.title.hashCode()
        )
    }
}
