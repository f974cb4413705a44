/*
 * Lets a collector of domain type filters receive lists of cached type filter entities;
 * FilterTypesFlow creates one for each collection.
 */
package de.landavel.safes.notification.data.repository

import de.landavel.safes.notification.data.local.entity.NotificationTypeFilterCacheEntity
import de.landavel.safes.notification.data.repository.mapper.toTypeFilter
import de.landavel.safes.notification.domain.model.NotificationFilterType
import kotlinx.coroutines.flow.FlowCollector

internal class FilterTypesCollector(
    private val collector: FlowCollector<List<NotificationFilterType>>,
) : FlowCollector<List<NotificationTypeFilterCacheEntity>> {
    override suspend fun emit(value: List<NotificationTypeFilterCacheEntity>) {
        // Order and size are kept, so an empty list is forwarded as empty.
        collector.emit(value.map { it.toTypeFilter() })
    }
}
