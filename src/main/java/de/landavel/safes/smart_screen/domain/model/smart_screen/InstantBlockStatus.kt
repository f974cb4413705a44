/*
 * A sealed, closed set of two singleton states: activated or deactivated.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

sealed class InstantBlockStatus {
    object Activated: InstantBlockStatus()
    object Deactivated: InstantBlockStatus()
}
