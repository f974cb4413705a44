/*
 * Lets a collector of domain device filters receive lists of cached device filter entities;
 * FilterDevicesFlow creates one for each collection.
 */
package de.landavel.safes.notification.data.repository

import de.landavel.safes.notification.data.local.entity.NotificationDeviceFilterCacheEntity
import de.landavel.safes.notification.data.repository.mapper.toDeviceFilter
import de.landavel.safes.notification.domain.model.NotificationFilterDevice
import kotlinx.coroutines.flow.FlowCollector

internal class FilterDevicesCollector(
    private val collector: FlowCollector<List<NotificationFilterDevice>>,
) : FlowCollector<List<NotificationDeviceFilterCacheEntity>> {
    override suspend fun emit(value: List<NotificationDeviceFilterCacheEntity>) {
        // Every entity is mapped in order, so an empty list goes downstream as an empty list.
        collector.emit(value.map { it.toDeviceFilter() })
    }
}
