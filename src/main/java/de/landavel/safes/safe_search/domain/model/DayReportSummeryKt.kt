/*
 * Turns day summaries into date, total and blocked triples, keeping list order.
 */
@file:JvmName("DayReportSummeryKt")

package de.landavel.safes.safe_search.domain.model

fun List<DayReportSummery>.toTripleList(): List<Triple<String, Int, Int>> {
    return this.map {
        Triple(it.date, it.totalSearches, it.blockedSearches)
    }
}
