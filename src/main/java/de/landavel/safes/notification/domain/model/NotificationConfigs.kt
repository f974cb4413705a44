package de.landavel.safes.notification.domain.model

/**
 * Overview of all configs
 * - ChildNotificationConfig
 * - ChildNotificationTypeConfig
 * - EmailReportConfig
 */
data class NotificationConfigs(
    val childNotificationConfig: List<ChildNotificationConfig>,
    val childNotificationTypeConfig: List<ChildNotificationTypeConfig>,
    val emailReportConfigs: List<EmailReportConfig>
)
