/*
 * Maps a Preferences flow to the string under ChatRepository.tempPubnubCurrentFcmToken through
 * SendPendingMessagesMapCollector.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendPendingMessagesFlow(private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts its own collection of the source flow.
        flow.collect(SendPendingMessagesMapCollector(collector))
    }
}
