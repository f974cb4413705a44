/*
 * Wraps a single message string in a value type.
 */
package de.landavel.safes.child.domain.model

data class DeleteChild(
    val message: String,
)
