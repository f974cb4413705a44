/*
 * Wraps one child ID and has the same shape as ChildParam.
 */
package de.landavel.safes.child.domain.model

data class DeleteChildParam(
    val childId: String,
)
