/*
 * Holds one child's fields along with an id, and only avatar is nullable.
 */
package de.landavel.safes.child.domain.model

data class CreateChild(
    val id: String,
    val name: String,
    val gender: Gender,
    val isDefault: Boolean,
    val avatar: String?,
    val birthday: String,
)
