/*
 * Request body for creating a child, where avatar may be null.
 */
package de.landavel.safes.child.data.remote.model

data class CreateChildRequest(
    val avatar: String?,
    val birthday: String,
    val gender: String,
    val name: String
)
