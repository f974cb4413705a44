/*
 * Converts day summaries into (date, total, blocked) triples in the same order; an empty list
 * gives an empty list.
 */
package de.landavel.safes.web.domain.model

import kotlin.Triple

fun List<DayReportSummery>.toTripleList(): List<Triple<String, Int, Int>> {
    val items = mutableListOf<Triple<String, Int, Int>>()
    this.forEach {
        items.add(Triple(it.date, it.totalSearches, it.blockedSearches))
    }
    return items
}
