/*
 * Carries the single isActive flag used to toggle the Amt block status.
 */
package de.landavel.safes.amt.domain.model

data class ToggleAmtBlockStatusParam(
    val isActive: Boolean
)
