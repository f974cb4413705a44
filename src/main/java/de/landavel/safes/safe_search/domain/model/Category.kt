/*
 * A named category with a block state that can be changed in place.
 */
package de.landavel.safes.safe_search.domain.model

data class Category(
    val name: String, var blockState: BlockState
)
