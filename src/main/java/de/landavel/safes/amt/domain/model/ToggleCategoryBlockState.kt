/*
 * Wraps one message string for the category block toggle, and equality goes by that text.
 */
package de.landavel.safes.amt.domain.model

data class ToggleCategoryBlockState(
    val message:String
)
