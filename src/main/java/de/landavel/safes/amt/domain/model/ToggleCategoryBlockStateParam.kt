/*
 * Pairs a category name with the blocked flag to apply.
 */
package de.landavel.safes.amt.domain.model

data class ToggleCategoryBlockStateParam(
    val name: String,
    val isBlocked: Boolean
)
