/*
 * Wraps the view model's resendMessage as a (Message) -> Unit function value, usable wherever such
 * a callback is expected.
 */
package de.landavel.safes.chat.presentation.ui.chat

import de.landavel.safes.chat.domain.model.Message

class ResendMessageFunction (private val viewModel: ChatViewModel): (Message) -> Unit  {
    override fun invoke(message: Message) {
        viewModel.resendMessage(message)
    }
}
