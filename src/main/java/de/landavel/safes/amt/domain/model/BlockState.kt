/*
 * Allowed or Blocked as shared objects, so a when over them can be exhaustive.
 */
package de.landavel.safes.amt.domain.model

sealed class BlockState {
    object Allowed : BlockState()
    object Blocked : BlockState()
}
