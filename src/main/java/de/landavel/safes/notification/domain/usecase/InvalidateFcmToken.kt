package de.landavel.safes.notification.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import de.landavel.safes.notification.domain.repository.FCMRepository
import javax.inject.Inject

class InvalidateFcmToken @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: FCMRepository,
    private val chatRepository: ChatRepository
) : UseCase<String, Unit>(errorHandler) {
    override suspend fun execute(param: String) {
        val currentToken = repository.getCurrentToken()
        // An unchanged token returns early. Nothing is re-registered and the synced flag keeps its
        // value.
        if (currentToken == param) return

        // The new token is stored and marked not synced before it is registered for chat push, so
        // a failed registration still leaves it to be synced.
        repository.storeToken(param)
        repository.storeTokenSynced(false)
        chatRepository.registerPubnubFcm(param)
    }
}
