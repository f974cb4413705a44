/*
 * Runs each list of stored child-and-device entities through separatePossibleChildDevices, keyed
 * by the current default child's ids, and emits the domain list. The repository supplies the DAO
 * used to look up the default child.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.repository.mapper.separatePossibleChildDevices

class ChildrenAndDevicesCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<de.landavel.safes.child.domain.model.ChildAndDevice>>,
    private val repository: ChildRepositoryImpl,
) : kotlinx.coroutines.flow.FlowCollector<List<de.landavel.safes.child.data.local.entity.ChildAndDevices>> {
    override suspend fun emit(value: List<de.landavel.safes.child.data.local.entity.ChildAndDevices>) {
        // The default child is read again for every emitted list, so each result uses whatever
        // default is stored at that moment.
        val defaultChild = repository.defaultChildDao.getDefaultChild()
        // Without a default child the literal "null" ids are used.
        collector.emit(value.separatePossibleChildDevices(defaultChild?.childId ?: "null", defaultChild?.deviceId ?: "null"))
    }
}
