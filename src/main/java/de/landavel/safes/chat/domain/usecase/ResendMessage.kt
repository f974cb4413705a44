/*
 * Use case that hands a domain Message back to the repository to be published again through
 * PubNub.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

/**
 * The FCM token used for the resend is read by the repository; an absent token is passed on as an
 * empty string.
 */
class ResendMessage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<Message, Unit>(errorHandler) {

    /**
     * Publishes a failed message again under its local id.
     */
    override suspend fun execute(param: Message): Unit =
        repository.resendMessage(param)
}
