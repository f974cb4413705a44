/*
 * Presents a flow of cached type filter entity lists as a flow of domain type filters, and
 * converts nothing until it is collected.
 */
package de.landavel.safes.notification.data.repository

import de.landavel.safes.notification.data.local.entity.NotificationTypeFilterCacheEntity
import de.landavel.safes.notification.domain.model.NotificationFilterType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterTypesFlow(
    private val upstream: Flow<List<NotificationTypeFilterCacheEntity>>,
) : Flow<List<NotificationFilterType>> {
    override suspend fun collect(collector: FlowCollector<List<NotificationFilterType>>) {
        // Every collect subscribes upstream again with its own FilterTypesCollector.
        upstream.collect(FilterTypesCollector(collector))
    }
}
