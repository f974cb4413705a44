/*
 * Holds the same child fields as CreateChild but without id and isDefault.
 */
package de.landavel.safes.child.domain.model

data class CreateChildParam(
    val avatar: String?,
    val birthday: String,
    val gender: Gender,
    val name: String,
)
