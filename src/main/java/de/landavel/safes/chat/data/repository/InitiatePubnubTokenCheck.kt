/*
 * Requests and stores a new token only when the stored token is null or empty, and otherwise does
 * nothing.
 */
package de.landavel.safes.chat.data.repository

class InitiatePubnubTokenCheck(private val chatRepository: ChatRepositoryImpl) {
    suspend operator fun invoke() {
        val token = chatRepository.credentialRepository.getPubnubToken()
        if (token.isNullOrEmpty()) {
            chatRepository.getNewPubnubTokenAndStore()
        }
    }
}
