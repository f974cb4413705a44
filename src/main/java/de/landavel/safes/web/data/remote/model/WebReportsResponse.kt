/*
 * Wraps a list of web report entries in its docs field.
 */
package de.landavel.safes.web.data.remote.model

data class WebReportsResponse(
    val docs: List<WebReportResponse>
)
