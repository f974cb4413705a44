/*
 * Two-state flag, Activated or Deactivated, whose singleton objects compare by identity.
 */
package de.landavel.safes.amt.domain.model

sealed class AmtBlockState {
    object Activated : AmtBlockState()
    object Deactivated : AmtBlockState()
}
