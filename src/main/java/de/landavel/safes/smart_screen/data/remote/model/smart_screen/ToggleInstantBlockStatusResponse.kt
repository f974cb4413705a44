/*
 * Response that holds only the message string from toggling instant block status.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class ToggleInstantBlockStatusResponse(
    val message: String
)
