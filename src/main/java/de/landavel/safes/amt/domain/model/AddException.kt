/*
 * Wraps one message string; it is a plain data class, not a Throwable.
 */
package de.landavel.safes.amt.domain.model

data class AddException(val message: String)
