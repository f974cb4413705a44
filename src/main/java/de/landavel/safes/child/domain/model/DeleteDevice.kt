/*
 * Wraps one message string and has the same shape as DeleteChild.
 */
package de.landavel.safes.child.domain.model

data class DeleteDevice(
    val message: String,
)
