/*
 * A watched-video entry with the comment entry's fields minus comment; channelTitle and cta are
 * nullable.
 */
package de.landavel.safes.amt.data.remote.model

data class YoutubeWatchResponse(
    val type: String,
    val videoTitle: String,
    val channelTitle: String?,
    val category: String,
    val time: String,
    val keyword: String,
    val cta: String?
)
