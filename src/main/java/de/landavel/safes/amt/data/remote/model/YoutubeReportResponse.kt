/*
 * Holds only the nullable reportType field of a YouTube report entry.
 */
package de.landavel.safes.amt.data.remote.model

data class YoutubeReportResponse(val reportType: String?)
