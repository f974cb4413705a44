/*
 * Request body naming the one exception word to delete.
 */
package de.landavel.safes.safe_search.data.remote.model

data class DeleteSearchExceptionRequest(
    val word: String
)
