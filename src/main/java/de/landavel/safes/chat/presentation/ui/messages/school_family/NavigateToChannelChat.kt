/*
 * Adapts a per-channel callback into a navigation call that passes only the channel's id onward.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import de.landavel.safes.chat.domain.model.ChatChannel

internal class NavigateToChannelChat(
	private val navigateToChatPage: (channelId: String) -> Unit,
) : (ChatChannel) -> Unit {
	override fun invoke(channel: ChatChannel) {
		navigateToChatPage(channel.id)
	}
}
