/*
 * Carries one YouTube search entry for a report, with priority and category; avatar and cta may be
 * absent.
 */
package de.landavel.safes.amt.domain.model

data class YoutubeSearch(
    val avatar: String?,
    val type: ReportPriority,
    val category: String,
    val time: String,
    val query: String,
    val keyword: String,
    val cta: String?
) : YoutubeReport
