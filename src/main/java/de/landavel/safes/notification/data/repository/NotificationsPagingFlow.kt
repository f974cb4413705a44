/*
 * Turns a paging stream of notification responses into domain notifications, enriching each item
 * as it is mapped. For every item it fetches the child's avatar from the repository's child DAO
 * and the stored subscription type from its subscription DAO, then builds the Notification from
 * both. Both lookups run once per item rather than once per page.
 */
package de.landavel.safes.notification.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import de.landavel.safes.notification.data.remote.model.NotificationResponse
import de.landavel.safes.notification.data.repository.mapper.toNotification
import de.landavel.safes.notification.domain.model.Notification
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsPagingFlow(
    private val source: Flow<PagingData<NotificationResponse>>,
    private val repository: NotificationRepositoryImpl
) : Flow<PagingData<Notification>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Notification>>) {
        source.collect {
            collector.emit(
                it.map { notification ->
                    val childId = notification.childId
                    // The avatar lookup runs inside the suspend map lambda and is keyed by the
                    // item's childId, so each item costs one DAO call.
                    val avatar = repository.childDao.getChildAvatar(childId)
                    val subscriptionStatus =
                        repository.subscriptionDao.getSubscriptionType()
                            ?.let { status -> SubscriptionStatus.getType(status) }
                    // isParentPremium is true only when the stored status is Subscribed; a null
                    // stored type gives null, so false.
                    notification.toNotification(
                        avatar = avatar,
                        isParentPremium = subscriptionStatus == SubscriptionStatus.Subscribed
                    )
                }
            )
        }
    }
}
