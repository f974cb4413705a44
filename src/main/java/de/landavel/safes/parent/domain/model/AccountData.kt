/*
 * Pairs an optional email and phone, either of which may be null.
 */
package de.landavel.safes.parent.domain.model

data class AccountData(
    val email: String?,
    val phone: String?
)
