/*
 * Describes one search event: browser type, blocked flag, date, time and searched word.
 */
package de.landavel.safes.web.domain.model

data class SearchWebActivityDetail(
    val browserType: String,
    val blocked: Boolean,
    val date: String,
    val time: String,
    val word: String
)
