/*
 * Holds whether web and search activity reports may be viewed, and its default allows both.
 */
package de.landavel.safes.access.domain.model

data class ActivityReportAccess(
    val webReport: Boolean,
    val searchReport: Boolean
) {
    companion object {
        val default = ActivityReportAccess(
            webReport = true,
            searchReport = true
        )
    }
}
