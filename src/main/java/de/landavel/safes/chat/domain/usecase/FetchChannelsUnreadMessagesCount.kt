/*
 * Use case that refreshes every channel's unread count by delegating to the repository, with the
 * error handler handed to the UseCase base.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class FetchChannelsUnreadMessagesCount @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<Unit, Unit>(errorHandler) {

    /**
     * The Unit param is unused; the call can return at once when PubNub is not set up.
     */
    override suspend fun execute(param: Unit): Unit =
        repository.fetchChannelsUnreadMessagesCount()
}
