/*
 * Pairs a mobile number with an optional name for a blocked contact.
 */
package de.landavel.safes.amt.domain.model.call

data class BlockedContact(
    val name: String?,
    val mobile: String
)
