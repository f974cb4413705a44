/*
 * Server body of the notification settings: per-child switches, per-type switches and the e-mail
 * report config.
 */
package de.landavel.safes.notification.data.remote.model

internal data class NotificationConfigResponse(
    val childNotificationConfig: List<ChildNotificationConfigResponse>,
    val childNotificationTypeConfig: List<ChildNotificationTypeConfigResponse>,
    val emailReportConfig: EmailReportConfigResponse
)
