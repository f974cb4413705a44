/*
 * Holds the same two flags as SafeSearchAccess but as a separate type; the default enables both.
 */
package de.landavel.safes.access.domain.model

data class WebFilterAccess(
    val report: Boolean,
    val exception: Boolean
) {
    companion object {
        val default = WebFilterAccess(
            report = true,
            exception = true
        )
    }
}
