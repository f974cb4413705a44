/*
 * Closed set of three channel kinds: announcement, group and one-to-one.
 */
package de.landavel.safes.chat.domain.model

sealed class ChannelType {
    object Announcement : ChannelType()
    object Group : ChannelType()
    object OneToOne : ChannelType()
}
