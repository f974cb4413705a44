/*
 * Two-state sealed type, Blocked or Allowed, each a singleton object.
 */
package de.landavel.safes.web.domain.model

sealed class BlockState {
    object Blocked : BlockState()
    object Allowed : BlockState()
}
