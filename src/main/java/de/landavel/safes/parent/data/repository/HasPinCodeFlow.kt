package de.landavel.safes.parent.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the "has pin code" flag, mapped from an upstream flow of counts.
 */
internal class HasPinCodeFlow(private val source: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Cold flow: every collector triggers its own collection of source.
        source.collect(HasPinCodeMapCollector(collector))
    }
}
