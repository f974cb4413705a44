/*
 * Wraps a nullable channel id in an inline value class.
 */
package de.landavel.safes.chat.domain.model

@JvmInline
value class CreateChannel(val channelId: String?)
