/*
 * Passes the current FCM token from each preferences snapshot to the downstream collector.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import de.landavel.safes.chat.domain.repository.ChatRepository

import kotlinx.coroutines.flow.FlowCollector

class RegisterPubnubFcmFlowCollector constructor(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the key is absent, including after RemoveAllTempTokensEdit has run.
        val result = value[ChatRepository.tempPubnubCurrentFcmToken]
        collector.emit(result)
    }
}
