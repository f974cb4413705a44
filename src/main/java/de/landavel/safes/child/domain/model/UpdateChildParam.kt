/*
 * Child update input: id required; avatar, birthday, gender and name nullable.
 */
package de.landavel.safes.child.domain.model

data class UpdateChildParam(
    val childId: String,
    val avatar: String?,
    val birthday: String?,
    val gender: Gender?,
    val name: String?
)
