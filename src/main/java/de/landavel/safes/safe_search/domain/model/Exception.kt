/*
 * A word exception with a mutable block state; its name hides kotlin.Exception wherever it is
 * imported.
 */
package de.landavel.safes.safe_search.domain.model

data class Exception(
    val word: String, var blockState: BlockState
)
