/*
 * Forwards one Unit to the wrapped collector for every upstream value, dropping the payload.
 */
package de.landavel.safes.chat.data.repository

import kotlinx.coroutines.flow.FlowCollector

class InvalidatePubnubDataMapCollector<T>(
    private val collector: FlowCollector<Unit>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as String

        collector.emit(Unit)
    }
}
