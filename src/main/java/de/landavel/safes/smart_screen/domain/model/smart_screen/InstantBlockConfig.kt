/*
 * Pairs a smart screen id with its instant block status.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class InstantBlockConfig(
    val smartScreenId: String,
    val instantBlockStatus: InstantBlockStatus
)
