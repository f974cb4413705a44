/*
 * An immutable record of one YouTube comment, typed as a YoutubeReport; channelTitle, cta and
 * avatar may be null.
 */
package de.landavel.safes.amt.domain.model

data class YoutubeComment(
    val type: ReportPriority,
    val videoTitle: String,
    val channelTitle: String?,
    val comment: String,
    val category: String,
    val time: String,
    val keyword: String,
    val cta: String?,
    val avatar: String?
) : YoutubeReport
