/*
 * Input for adding an exception: the word and whether it is blocked.
 */
package de.landavel.safes.safe_search.domain.model

data class AddExceptionParam(
    val word: String, val isBlocked: Boolean
)
