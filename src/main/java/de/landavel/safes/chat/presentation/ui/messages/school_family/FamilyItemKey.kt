/*
 * Computes the key for a position from the position and its channel via the supplied function; an
 * out-of-range index throws.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import de.landavel.safes.chat.domain.model.ChatChannel

internal class FamilyItemKey(
    private val key: (Int, ChatChannel) -> Any,
    private val items: List<ChatChannel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
