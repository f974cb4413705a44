/*
 * Wraps a flow of count lists so that collectors receive one Boolean per list, through
 * HasNewMessageCollector.
 */
package de.landavel.safes.chat.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasNewMessageFlow(private val flow: Flow<List<Long?>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HasNewMessageCollector(collector))
    }
}
