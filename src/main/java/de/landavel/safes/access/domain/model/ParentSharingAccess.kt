/*
 * Wraps a single Boolean flag; its companion default sets it true.
 */
package de.landavel.safes.access.domain.model

data class ParentSharingAccess(
    val fullAccess: Boolean
) {
    companion object {
        val default = ParentSharingAccess(
            fullAccess = true
        )
    }
}
