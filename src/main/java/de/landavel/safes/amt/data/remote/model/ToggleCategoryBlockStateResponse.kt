/*
 * Holds the message text returned after toggling a category's block state.
 */
package de.landavel.safes.amt.data.remote.model

data class ToggleCategoryBlockStateResponse(val message: String)
