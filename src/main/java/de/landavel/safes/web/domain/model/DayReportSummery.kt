/*
 * Holds one day's date string with its total and blocked search counts.
 */
package de.landavel.safes.web.domain.model

data class DayReportSummery(val date: String, val totalSearches: Int, val blockedSearches: Int)
