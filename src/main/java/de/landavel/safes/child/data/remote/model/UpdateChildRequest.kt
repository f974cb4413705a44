/*
 * Holds avatar, birthday, gender and name strings, each of which may be null.
 */
package de.landavel.safes.child.data.remote.model

data class UpdateChildRequest(
    val avatar: String?,
    val birthday: String?,
    val gender: String?,
    val name: String?
)
