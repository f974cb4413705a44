/*
 * Adapts a collector of Parent values to accept ParentEntity emissions. It converts each entity
 * with toParent before forwarding, and passes a null entity on as null.
 */
package de.landavel.safes.parent.data.repository

import de.landavel.safes.parent.data.local.entity.ParentEntity
import de.landavel.safes.parent.data.repository.mapper.toParent
import de.landavel.safes.parent.domain.model.Parent

import kotlinx.coroutines.flow.FlowCollector

internal class CurrentParentMapCollector(
    private val collector: FlowCollector<Parent?>,
) : FlowCollector<ParentEntity?> {
    override suspend fun emit(value: ParentEntity?) {
        collector.emit(value?.toParent())
    }
}
