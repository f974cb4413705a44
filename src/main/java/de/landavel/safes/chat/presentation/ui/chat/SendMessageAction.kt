/*
 * Zero-argument callback that forwards each call to receiver.sendMessage().
 */
package de.landavel.safes.chat.presentation.ui.chat

internal class SendMessageAction(private val receiver: ChatViewModel) : () -> Unit {

        override fun invoke() = receiver.sendMessage()

}
