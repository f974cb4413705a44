/*
 * Presents a flow of stored parent entities as a flow of Parent values. Every collect call
 * subscribes to the source and converts each emission through CurrentParentMapCollector.
 */
package de.landavel.safes.parent.data.repository

import de.landavel.safes.parent.data.local.entity.ParentEntity
import de.landavel.safes.parent.domain.model.Parent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentParentMapFlow(
    private val source: Flow<ParentEntity?>,
) : Flow<Parent?> {
    override suspend fun collect(collector: FlowCollector<Parent?>) {
        source.collect(
            CurrentParentMapCollector(collector),
        )
    }
}
