/*
 * Feeds every non-null token from the credential store's token flow into PubnubTokenCollector, and
 * suspends while that flow is collected.
 */
package de.landavel.safes.chat.data.repository

import kotlinx.coroutines.flow.filterNotNull

class InitiatePubnubTokenFlow(private val chatRepository: ChatRepositoryImpl) {
    suspend operator fun invoke() {
        val pubnubTokenFlow = chatRepository.credentialRepository.pubnubToken().filterNotNull()
        pubnubTokenFlow.collect(PubnubTokenCollector(chatRepository))
    }
}
