/*
 * Child details in which every field may be null and gender is kept as raw text.
 */
package de.landavel.safes.child.domain.model

data class ChildCache(
    val name: String?,
    val birthYear: String?,
    val gender: String?,
    val avatar: String?
)
