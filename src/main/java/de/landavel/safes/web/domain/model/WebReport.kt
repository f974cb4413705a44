/*
 * One report entry: a numeric date, text time, browser, URL, blocked flag and cta.
 */
package de.landavel.safes.web.domain.model

data class WebReport(
    val date: Long,
    val time: String,
    val browserType: String,
    val url: String,
    val wasBlocked: Boolean,
    val cta: String,
)
