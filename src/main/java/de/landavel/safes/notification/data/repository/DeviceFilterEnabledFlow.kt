/*
 * Re-emits a numeric flow as Booleans: true for each value whose integer part is above zero.
 */
package de.landavel.safes.notification.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceFilterEnabledFlow(private val source: Flow<Number>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // toInt truncates first, so 0.7 becomes 0 and emits false.
        source.collect { settings ->
            collector.emit(settings.toInt() > 0)
        }
    }

}
