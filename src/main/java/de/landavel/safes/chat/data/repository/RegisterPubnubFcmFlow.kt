/*
 * Maps each upstream preferences snapshot to the stored current FCM token, or null when it is
 * absent, through RegisterPubnubFcmFlowCollector.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterPubnubFcmFlow constructor(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            RegisterPubnubFcmFlowCollector(collector)
        )
    }
}
