/*
 * Holds the message text returned after toggling an exception's block state.
 */
package de.landavel.safes.amt.data.remote.model

data class ToggleExceptionBlockStateResponse(
    val message: String
)
