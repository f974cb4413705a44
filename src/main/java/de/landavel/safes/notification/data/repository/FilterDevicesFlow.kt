/*
 * Presents a flow of cached device filter entity lists as a flow of domain device filters, and
 * converts nothing until it is collected.
 */
package de.landavel.safes.notification.data.repository

import de.landavel.safes.notification.data.local.entity.NotificationDeviceFilterCacheEntity
import de.landavel.safes.notification.domain.model.NotificationFilterDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterDevicesFlow(
    private val upstream: Flow<List<NotificationDeviceFilterCacheEntity>>,
) : Flow<List<NotificationFilterDevice>> {
    override suspend fun collect(collector: FlowCollector<List<NotificationFilterDevice>>) {
        // Each collect subscribes upstream again through its own new FilterDevicesCollector.
        upstream.collect(FilterDevicesCollector(collector))
    }
}
