/*
 * Maps each upstream preferences snapshot through ResendMessageFlowCollector, which reads the same
 * current-token key that RegisterPubnubFcmFlow reads.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResendMessageFlow constructor(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            ResendMessageFlowCollector(collector)
        )
    }
}
