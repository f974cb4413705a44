/*
 * Carries one watched-video entry for a YouTube report; channel title, cta and avatar may be
 * absent.
 */
package de.landavel.safes.amt.domain.model

data class YoutubeWatch(
    val time: String,
    val videoTitle: String,
    val channelTitle: String?,
    val type: ReportPriority,
    val category: String,
    val keyword: String,
    val cta: String?,
    val avatar: String?
) : YoutubeReport
