/*
 * Pairs a member id with its MemberRole for one group member.
 */
package de.landavel.safes.chat.domain.model

data class CreateChatMemberParam(val id: String, val role: MemberRole)
