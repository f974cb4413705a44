/*
 * Holds the count of web report entries for one type string.
 */
package de.landavel.safes.web.data.remote.model

data class WebReportCountResponse(
    val type: String,
    val count: Int
)
