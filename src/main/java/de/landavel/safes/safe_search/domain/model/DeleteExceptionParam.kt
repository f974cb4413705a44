/*
 * Input for deleting an exception, identified only by its word.
 */
package de.landavel.safes.safe_search.domain.model

data class DeleteExceptionParam(
    val word: String
)
