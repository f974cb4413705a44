/*
 * Describes one call entry in a report: time, number, optional name, duration, call kind, priority
 * and repeat count.
 */
package de.landavel.safes.amt.domain.model.call

import de.landavel.safes.amt.domain.model.ReportPriority

data class CallReport(
    val time: String,
    val mobile: String,
    val name: String?,
    val duration: String,
    val callType: CallType,
    val priority: ReportPriority,
    val repeat: Int
)
