/*
 * Adapts stored default-child entities into child-and-device ids. Each entity that reaches emit is
 * mapped and forwarded at once to the wrapped collector, in the same order.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.local.entity.DefaultChildEntity
import de.landavel.safes.child.data.repository.mapper.toChildAndDeviceId
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import kotlinx.coroutines.flow.FlowCollector

class ChildRepositoryImplCurrentChildAndDeviceCollector<T>(
    private val collector: FlowCollector<ChildAndDeviceId?>
) : FlowCollector<DefaultChildEntity?> {
        override suspend fun emit(entity: DefaultChildEntity?) {
            // A null entity is never mapped; downstream receives null whenever no default child is
            // stored.
            val childAndDevice = entity?.toChildAndDeviceId()
            collector.emit(childAndDevice)
    }
}
