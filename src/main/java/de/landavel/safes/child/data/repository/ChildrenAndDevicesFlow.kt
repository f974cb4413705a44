/*
 * Wraps a flow of stored child-and-device lists so that each list is converted, through
 * ChildrenAndDevicesCollector, using the repository's current default child.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.domain.model.ChildAndDevice

class ChildrenAndDevicesFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<List<de.landavel.safes.child.data.local.entity.ChildAndDevices>>,
    private val repository: ChildRepositoryImpl,
) : kotlinx.coroutines.flow.Flow<List<ChildAndDevice>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<ChildAndDevice>>) {
        upstream.collect(ChildrenAndDevicesCollector(collector, repository))
    }
}
