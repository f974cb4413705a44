package de.landavel.safes.chat.presentation.ui.chat

/**
 * Exposes the messageToSend setter as a (String) -> Unit function value.
 */
class MessageToSendSetter (private val viewModel: ChatViewModel): (String) -> Unit  {
    override fun invoke(text: String) {
        viewModel.messageToSend = text
    }
}
