/*
 * Input for an avatar request, choosing avatars by one Gender.
 */
package de.landavel.safes.child.domain.model

data class GetAvatarParam(val gender: Gender)
