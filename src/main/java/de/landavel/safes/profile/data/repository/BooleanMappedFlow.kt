/*
 * Wraps a Boolean? flow as a Flow<Boolean>, routing each upstream value through
 * BooleanMappedCollector, which turns null into false.
 */
package de.landavel.safes.profile.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanMappedFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanMappedCollector(collector))
    }
}
