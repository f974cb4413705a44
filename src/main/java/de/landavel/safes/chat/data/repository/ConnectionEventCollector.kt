/*
 * Starts the pending-message send worker whenever a true connection value arrives and ignores
 * false values.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.remote.worker.SendPendingMessagesWorker

import kotlinx.coroutines.flow.FlowCollector

class ConnectionEventCollector(private val chatRepository: ChatRepositoryImpl) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            SendPendingMessagesWorker.startWorker(chatRepository.workManager)
        }
    }
}
