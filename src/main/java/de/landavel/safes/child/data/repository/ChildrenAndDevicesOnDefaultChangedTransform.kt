/*
 * Lets a default-child flow drive rebuilding of the ChildAndDevice list. Each invocation collects
 * the source through a new ChildrenAndDevicesOnDefaultChangedCollector.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.local.entity.DefaultChildEntity
import de.landavel.safes.child.domain.model.ChildAndDevice

class ChildrenAndDevicesOnDefaultChangedTransform(
    private val source: kotlinx.coroutines.flow.Flow<DefaultChildEntity?>,
    private val repository: ChildRepositoryImpl,
) {
    /**
     * Suspends until the source flow completes. Each call starts a separate collection of the
     * source.
     */
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<List<ChildAndDevice>>) {
        source.collect(ChildrenAndDevicesOnDefaultChangedCollector(collector, repository))
    }
}
