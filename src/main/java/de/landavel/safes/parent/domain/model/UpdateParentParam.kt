/*
 * Fields for a profile update; only fullName must be given, though it may be null.
 */
package de.landavel.safes.parent.domain.model

data class UpdateParentParam(
    val mobile: String? = null,
    val fullName: String?,
    val email: String? = null,
    val avatar: String? = null,
    val address: String? = null
)
