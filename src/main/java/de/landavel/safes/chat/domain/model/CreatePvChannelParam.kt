/*
 * Wraps a single ChatContact in a data class used as a parameter.
 */
package de.landavel.safes.chat.domain.model

data class CreatePvChannelParam(val contact: ChatContact)
