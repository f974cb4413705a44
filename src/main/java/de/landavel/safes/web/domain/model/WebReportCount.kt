/*
 * Pairs a report type with an integer count for that type.
 */
package de.landavel.safes.web.domain.model

data class WebReportCount(
    val type: WebReportType,
    val count: Int,
)
