/*
 * Wraps one child ID string in a value type with structural equality.
 */
package de.landavel.safes.child.domain.model

data class ChildParam(
    val childId: String,
)
