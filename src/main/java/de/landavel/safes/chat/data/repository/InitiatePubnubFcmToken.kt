package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.domain.repository.ChatRepository
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

// Re-registers FCM whenever the PubNub token or the stored FCM token changes.
internal suspend fun ChatRepositoryImpl.initiatePubnubFcmToken() {
    // Nothing is deduplicated, so both initial values register, and any preference write
    // re-registers even with the same FCM token.
    merge(
        credentialRepository.pubnubToken(),
        dataStore.data.map { preferences -> preferences[ChatRepository.tempPubnubCurrentFcmToken] }
    ).collect {
        pubnubController.registerFcm()
    }
}
