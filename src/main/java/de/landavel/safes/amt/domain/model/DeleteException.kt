/*
 * Wraps one message string; it is a data class, not a Throwable.
 */
package de.landavel.safes.amt.domain.model

data class DeleteException(val message: String)
