/*
 * Pairs a within-limit flag with an Int count of allowed groups.
 */
package de.landavel.safes.chat.domain.model

data class FamilyExtraGroupLimit(
    val isWithinFamilyExtraGroupLimit: Boolean,
    val allowedGroupCount: Int
)
