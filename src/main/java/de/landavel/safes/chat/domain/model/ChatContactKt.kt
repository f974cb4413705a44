/*
 * Copies a contact into a selectable form that always starts unselected, keeping id, avatar, name
 * and role.
 */
@file:JvmName("ChatContactKt")

package de.landavel.safes.chat.domain.model

fun ChatContact.toSelectableChatContact(): SelectableChatContact {
    return SelectableChatContact(
        id = id,
        avatar = avatar,
        name = name,
        role = role,
        selected = false
    )
}
