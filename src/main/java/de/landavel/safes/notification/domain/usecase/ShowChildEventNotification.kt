package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.notification.di.ChildEventNotification
import de.landavel.safes.notification.domain.manager.NotificationManager
import de.landavel.safes.notification.domain.model.FCMInAppMessageParam
import javax.inject.Inject

class ShowChildEventNotification @Inject constructor(
    @ChildEventNotification private val notificationManager: NotificationManager
) {
    operator fun invoke(param: FCMInAppMessageParam) {
        // The id comes from the event type, so events of one type share an id; the action is the
        // destination.
        notificationManager.showNotification(
            title = param.title,
            message = param.message,
            notificationId = param.type.hashCode(),
            destination = param.action
        )
    }
}
