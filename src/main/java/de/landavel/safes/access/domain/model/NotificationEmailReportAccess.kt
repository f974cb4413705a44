/*
 * Holds three Boolean report flags as an immutable data class value.
 */
package de.landavel.safes.access.domain.model

data class NotificationEmailReportAccess(
    val dailyReport: Boolean,
    val weeklyReport: Boolean,
    val monthlyReport: Boolean
) {
    companion object {
        /**
         * Default sets every flag true; use copy to switch one off.
         */
        val default = NotificationEmailReportAccess(
            dailyReport = true,
            weeklyReport = true,
            monthlyReport = true
        )
    }
}
