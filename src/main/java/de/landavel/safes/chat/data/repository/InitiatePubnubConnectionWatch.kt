/*
 * Starts pending-message sending whenever the controller's connect events turn true, and suspends
 * while collection runs.
 */
package de.landavel.safes.chat.data.repository

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class InitiatePubnubConnectionWatch(private val chatRepository: ChatRepositoryImpl) {
    suspend operator fun invoke() {
        // The sequence true, null, true still yields two true values, because repeats are removed
        // before nulls.
        chatRepository.pubnubController.networkConnectEvent
            .distinctUntilChanged()
            .filterNotNull()
            .collect(ConnectionEventCollector(chatRepository))
    }
}
