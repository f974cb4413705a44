/*
 * Domain view of a parent account; only parentId, lang and the three flags are non-null.
 */
package de.landavel.safes.parent.domain.model

data class Parent(
    val parentId: String,
    val fullName: String?,
    val email: String?,
    val phone: String?,
    val activation: Boolean,
    val country: String?,
    val currency: String?,
    val lang: String,
    val hasPinCode: Boolean,
    val avatar: String?,
    val isExistInSchool: Boolean
)
