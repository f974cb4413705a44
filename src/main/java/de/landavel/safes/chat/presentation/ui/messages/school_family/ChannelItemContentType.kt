/*
 * Maps each list index to null as its content type, after looking up the item, so an index outside
 * items throws.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import de.landavel.safes.chat.domain.model.ChatChannel

internal class ChannelItemContentType(
    private val items: List<ChatChannel>,
): (Int) -> Any? {
    // All items share one content type
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
