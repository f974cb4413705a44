/*
 * Holds the report and exception Boolean flags, with a default that enables both.
 */
package de.landavel.safes.access.domain.model

data class SafeSearchAccess(
    val report: Boolean,
    val exception: Boolean
) {
    companion object {
        val default = SafeSearchAccess(
            report = true,
            exception = true
        )
    }
}
