package de.landavel.safes.parent.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the "setup completed" flag, mapped from an upstream flow of preferences.
 */
internal class IsSetupPinCodeCompletedFlow(private val source: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect re-collects source, so every collector sees the current preferences first.
        source.collect(IsSetupPinCodeCompletedMapCollector(collector))
    }
}
