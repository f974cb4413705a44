/*
 * Presents a flow of default-child entities as a flow of child-and-device ids. Every collect call
 * collects the source anew through the mapping collector.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.local.entity.DefaultChildEntity
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildRepositoryImplCurrentChildAndDeviceFlow(
    private val source: Flow<DefaultChildEntity?>
) : Flow<ChildAndDeviceId?> {
        override suspend fun collect(collector: FlowCollector<ChildAndDeviceId?>) {
        // Nothing is read from the source until a caller collects this flow, so the mapping runs
        // once per collection.
        source.collect(ChildRepositoryImplCurrentChildAndDeviceCollector<Any?>(
            collector, 
        ))
        }
    }
