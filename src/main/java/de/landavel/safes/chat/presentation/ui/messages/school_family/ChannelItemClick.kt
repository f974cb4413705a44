/*
 * Binds one channel to a callback, giving a no-argument function that passes that channel on each
 * call.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import de.landavel.safes.chat.domain.model.ChatChannel

internal class ChannelItemClick(
    private val onChannelItemClick: (ChatChannel) -> Unit,
    private val item: ChatChannel
): () -> Unit {
    override fun invoke() {
        onChannelItemClick(item)
    }

}
