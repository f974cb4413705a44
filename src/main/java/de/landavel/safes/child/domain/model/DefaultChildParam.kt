/*
 * Has the same two fields as ChildSetup but in reverse order, so positional arguments differ.
 */
package de.landavel.safes.child.domain.model

data class DefaultChildParam(
    val childId: String,
    val deviceId: String,
)
