/*
 * Holds one URL visit: browser, blocked flag, and date and time as strings.
 */
package de.landavel.safes.web.domain.model

data class UrlWebActivityDetail(
    val browserType: String,
    val blocked: Boolean,
    val date: String,
    val time: String,
    val url: String,
)
