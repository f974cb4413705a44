/*
 * Forwards the current FCM token, read from each preferences snapshot, to the wrapped collector.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import de.landavel.safes.chat.domain.repository.ChatRepository

import kotlinx.coroutines.flow.FlowCollector

class ResendMessageFlowCollector constructor(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Reads the key that RegisterPubnubFcmEdit writes; it is null if no token has been stored
        // or it was removed.
        val result = value[ChatRepository.tempPubnubCurrentFcmToken]
        collector.emit(result)
    }
}
