/*
 * Callable wrapper that runs the repository's token invalidation observation and suspends until it
 * returns.
 */
package de.landavel.safes.chat.data.repository

class InitiatePubnubInvalidationWatch(private val chatRepository: ChatRepositoryImpl) {
    suspend operator fun invoke() {
        chatRepository.observePubnubTokenInvalidation()
    }
}
