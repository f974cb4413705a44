package de.landavel.safes.notification.domain.usecase.interactor

import de.landavel.safes.notification.domain.usecase.GetIsAppClosed
import de.landavel.safes.notification.domain.usecase.InvalidateFcmToken
import de.landavel.safes.notification.domain.usecase.SetAppClosed
import de.landavel.safes.notification.domain.usecase.ShowChatNotification
import de.landavel.safes.notification.domain.usecase.ShowChildEventNotification
import de.landavel.safes.notification.domain.usecase.ShowGeneralNotification
import de.landavel.safes.notification.domain.usecase.SyncedFCMToken
import de.landavel.safes.notification.domain.usecase.UpdateFCMToken
import javax.inject.Inject

/**
 * FCM Interactor
 *
 * @property updateToken the [UpdateFCMToken]
 * @property invalidateToken the [InvalidateFcmToken]
 * @property tokenSynced the [SyncedFCMToken]
 * @property showChildEventNotification the [ShowChildEventNotification]
 * @property showChatNotification the [ShowChatNotification]
 * @property showGeneralNotification the [ShowGeneralNotification]
 * @property setAppClosed the [SetAppClosed]
 * @property getIsAppClosed the [GetIsAppClosed]
 */
class FCMInteractor @Inject constructor(
    val updateToken: UpdateFCMToken,
    val invalidateToken: InvalidateFcmToken,
    val tokenSynced: SyncedFCMToken,
    val showChildEventNotification: ShowChildEventNotification,
    val showChatNotification: ShowChatNotification,
    val showGeneralNotification: ShowGeneralNotification,
    val setAppClosed: SetAppClosed,
    val getIsAppClosed: GetIsAppClosed
)
