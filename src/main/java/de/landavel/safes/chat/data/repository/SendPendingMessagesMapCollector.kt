/*
 * Reads one string from each Preferences snapshot that SendPendingMessagesFlow emits.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.chat.domain.repository.ChatRepository
import kotlinx.coroutines.flow.FlowCollector

class SendPendingMessagesMapCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the key is missing; every snapshot yields an emission, even an unchanged
        // value.
        collector.emit(value[ChatRepository.tempPubnubCurrentFcmToken])
    }
}
