/*
 * Request body that carries only the enabled flag for instant block.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class ToggleInstantBlockStatusRequest(
    val enabled: Boolean
)
