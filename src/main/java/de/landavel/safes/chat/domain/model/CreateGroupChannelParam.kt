/*
 * Bundles a group chat name with its members, each given as an id and role.
 */
package de.landavel.safes.chat.domain.model

data class CreateGroupChannelParam(
    val chatName: String,
    val memberList: List<CreateChatMemberParam>
)
