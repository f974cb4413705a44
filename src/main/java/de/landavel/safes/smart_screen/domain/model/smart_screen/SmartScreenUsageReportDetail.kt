/*
 * Holds string-labelled float values with an average, as a float and as text.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class SmartScreenUsageReportDetail(
    val avg: Float,
    val report: List<Pair<String, Float>>,
    val formattedAvg: String
)
