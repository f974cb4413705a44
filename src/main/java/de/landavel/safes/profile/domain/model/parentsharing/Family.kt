/*
 * Groups a family id with the list of that family's members.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class Family(
    val familyId: String,
    val members: List<Member>
)
