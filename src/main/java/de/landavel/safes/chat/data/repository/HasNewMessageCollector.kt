/*
 * Collapses a list of nullable counts into one Boolean that is true when any count is positive, so
 * [null, 0, 3] gives true.
 */
package de.landavel.safes.chat.data.repository

import kotlinx.coroutines.flow.FlowCollector

class HasNewMessageCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<List<Long?>> {
    override suspend fun emit(value: List<Long?>) {
        return collector.emit(
            value
                .filterNotNull()
                .filter { count -> count > 0 }.sum() > 0
        )
    }
}
