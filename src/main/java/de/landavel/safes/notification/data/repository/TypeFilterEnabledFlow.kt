/*
 * Turns a flow of numbers into one enabled flag per emission, collecting upstream through a new
 * TypeFilterEnabledCollector each time.
 */
package de.landavel.safes.notification.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TypeFilterEnabledFlow(
    private val upstream: Flow<Number>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TypeFilterEnabledCollector(collector))
    }
}
