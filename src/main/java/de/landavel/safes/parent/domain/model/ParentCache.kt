/*
 * Optional name and avatar pair, stored as EditParentCacheEntity by the mapper.
 */
package de.landavel.safes.parent.domain.model

data class ParentCache(
    val name: String?,
    val avatar: String?
)
