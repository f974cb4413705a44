/*
 * Wraps a plain list of avatar strings; annotated deprecated toward ChildDefaultAvatar.
 */
package de.landavel.safes.child.domain.model

@Deprecated("Must get boys and girls avatar", ReplaceWith("ChildDefaultAvatar"))
data class GetAvatars(val avatars: List<String>)
