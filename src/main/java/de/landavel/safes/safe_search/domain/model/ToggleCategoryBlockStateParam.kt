/*
 * Request to set one category, named by string, to blocked or unblocked.
 */
package de.landavel.safes.safe_search.domain.model

data class ToggleCategoryBlockStateParam(
    val category: String,
    val blocked: Boolean,
)
