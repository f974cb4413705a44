package de.landavel.safes.amt.domain.model

/**
 * A search entry in the YouTube report; avatar and cta may be null.
 */
data class YoutubeSearch(
    val avatar: String?,
    override val type: ReportPriority,
    override val category: String,
    override val time: String,
    val query: String,
    override val keyword: String,
    override val cta: String?
) : YoutubeReport
