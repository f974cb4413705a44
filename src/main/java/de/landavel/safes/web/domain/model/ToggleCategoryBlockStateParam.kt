/*
 * Asks to set a category's blocked flag to the given value.
 */
package de.landavel.safes.web.domain.model

data class ToggleCategoryBlockStateParam(val category: String, val blocked: Boolean)
