/*
 * Pulls a single string from each Preferences snapshot that SendMessageFlow emits.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.chat.domain.repository.ChatRepository
import kotlinx.coroutines.flow.FlowCollector

class SendMessageMapCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the key is absent, and one value per snapshot with no deduplication of
        // repeats.
        collector.emit(value[ChatRepository.tempPubnubCurrentFcmToken])
    }
}
