/*
 * One YouTube search entry with its query text; only cta is nullable.
 */
package de.landavel.safes.amt.data.remote.model

data class YoutubeSearchResponse(
    val type: String,
    val category: String,
    val time: String,
    val query: String,
    val keyword: String,
    val cta: String?
)
