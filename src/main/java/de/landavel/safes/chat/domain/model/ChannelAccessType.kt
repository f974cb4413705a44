/*
 * Closed set of four channel access kinds, each a singleton object.
 */
package de.landavel.safes.chat.domain.model

sealed class ChannelAccessType {
    object SchoolFamily : ChannelAccessType()
    object Family : ChannelAccessType()
    object School : ChannelAccessType()
    object Forbidden : ChannelAccessType()
}
