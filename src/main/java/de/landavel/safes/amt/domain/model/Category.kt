/*
 * Named category whose blockState is a var, so it can change in place.
 */
package de.landavel.safes.amt.domain.model

data class Category(val name: String, var blockState: BlockState)
