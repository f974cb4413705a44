/*
 * Reacts to changes of the default child rather than of the child list. On each emission it builds
 * a ChildAndDevice list from the current stored children.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.local.entity.DefaultChildEntity
import de.landavel.safes.child.data.repository.mapper.separatePossibleChildDevices
import de.landavel.safes.child.domain.model.ChildAndDevice

class ChildrenAndDevicesOnDefaultChangedCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<ChildAndDevice>>,
    private val repository: ChildRepositoryImpl,
) : kotlinx.coroutines.flow.FlowCollector<DefaultChildEntity?> {
    override suspend fun emit(value: DefaultChildEntity?) {
        // The full list is queried from the DAO on each default-child emission, so the list is
        // never cached between emissions.
        val list = repository.childDao.getChildrenAndDevices()
        // Without a default child the literal "null" ids are used.
        collector.emit(list.separatePossibleChildDevices(value?.childId ?: "null", value?.deviceId ?: "null"))
    }
}
