/*
 * Carries a single message string as the child update result.
 */
package de.landavel.safes.child.domain.model

data class UpdateChild(
    val message: String
)
