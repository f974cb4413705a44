package de.landavel.safes.amt.domain.model

/**
 * A watched-video entry; channelTitle, avatar and cta may all be null.
 */
data class YoutubeWatch(
    override val time: String,
    val videoTitle: String,
    val channelTitle: String?,
    override val type: ReportPriority,
    override val category: String,
    override val keyword: String,
    override val cta: String?,
    val avatar: String?
) : YoutubeReport
