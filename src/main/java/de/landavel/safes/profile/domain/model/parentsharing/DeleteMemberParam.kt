/*
 * Carries the member id and family id that identify one member to delete.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class DeleteMemberParam(
    val memberId: String,
    val familyId: String
)
