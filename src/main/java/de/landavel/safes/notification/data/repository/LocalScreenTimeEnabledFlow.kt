/*
 * Exposes a nullable Boolean flow as a non-null one by routing each collection through a new
 * LocalScreenTimeEnabledCollector, so null becomes true.
 */
package de.landavel.safes.notification.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocalScreenTimeEnabledFlow(
    private val upstream: Flow<Boolean?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LocalScreenTimeEnabledCollector(collector))
    }
}
