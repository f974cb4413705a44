/*
 * Three flags, one each for daily, weekly and monthly email reports.
 */
package de.landavel.safes.notification.data.remote.model

internal data class EmailReportConfigResponse(
    val daily: Boolean,
    val weekly: Boolean,
    val monthly: Boolean
)
