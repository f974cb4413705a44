/*
 * One recorded search: when and where it ran, its text, and whether a blocked word matched.
 */
package de.landavel.safes.safe_search.domain.model

data class SearchReport(
    val date: Long,
    val time: String,
    val searchContent: String,
    val browserType: String,
    val blockedWord: String,
    val cta: String,
    val url: String,
    val searchEnginType: SearchEnginType,
    val hadBlockedWord: Boolean,
)
