/*
 * Holds one Gender value that selects which avatars a request asks for.
 */
package de.landavel.safes.child.data.remote.model

import de.landavel.safes.child.domain.model.Gender

data class GetAvatarRequest(
    val gender: Gender
)
