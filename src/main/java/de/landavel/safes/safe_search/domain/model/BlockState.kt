/*
 * Two-state block flag as singleton objects, so a when over it needs no else branch.
 */
package de.landavel.safes.safe_search.domain.model

sealed class BlockState {
    object Allowed : BlockState()
    object Blocked : BlockState()
}
