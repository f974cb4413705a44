package de.landavel.safes.web.domain.model

/**
 * Date range of the filtered web report, in the format the time-interval picker hands over.
 */
data class WebReportParam(
    val start: String,
    val end: String,
)
