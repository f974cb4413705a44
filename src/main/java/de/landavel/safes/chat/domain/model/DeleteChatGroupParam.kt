/*
 * Identifies the group by its name alone, since there is no id field.
 */
package de.landavel.safes.chat.domain.model

data class DeleteChatGroupParam(val groupName: String)
