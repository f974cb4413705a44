/*
 * Wraps one message string for the Amt block status toggle, and equality goes by that text.
 */
package de.landavel.safes.amt.domain.model

data class ToggleAmtBlockStatus(
    val message:String
)
