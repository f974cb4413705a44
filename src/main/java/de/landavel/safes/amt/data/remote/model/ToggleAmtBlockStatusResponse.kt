/*
 * Holds the message text returned after toggling the block status.
 */
package de.landavel.safes.amt.data.remote.model

data class ToggleAmtBlockStatusResponse(val message: String)
