/*
 * Two report priority levels, Critical and Alert, neither carrying any data.
 */
package de.landavel.safes.amt.domain.model

sealed class ReportPriority {
    object Critical : ReportPriority()
    object Alert : ReportPriority()
}
