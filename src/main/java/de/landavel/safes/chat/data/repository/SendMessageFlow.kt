/*
 * Maps a Preferences flow to the string under ChatRepository.tempPubnubCurrentFcmToken through
 * SendMessageMapCollector.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendMessageFlow(private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts its own collection of the source flow.
        flow.collect(SendMessageMapCollector(collector))
    }
}
