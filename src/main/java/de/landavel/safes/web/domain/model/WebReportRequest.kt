package de.landavel.safes.web.domain.model

/**
 * Sent as the start and end query parameters of the web report request.
 */
data class WebReportRequest(
    val start: String,
    val end: String,
)
