/*
 * Domain record of one child profile, with its gender and its blocked, default and student flags.
 */
package de.landavel.safes.child.domain.model

data class Child(
    val childId: String,
    val name: String,
    val birthday: String,
    val avatar: String?,
    val gender: Gender,
    val blocked: Boolean,
    val default: Boolean,
    val student: Boolean
)
