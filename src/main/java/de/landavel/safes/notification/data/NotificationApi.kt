/*
 * Builds relative path strings for notification endpoints. Fixed paths are constants, and each of
 * the three functions appends its argument unescaped as the last path segment, so a value
 * containing a slash adds further segments.
 */
package de.landavel.safes.notification.data

internal object NotificationApi {
    const val GetNotificationList = "parent/notification/list"
    const val GetNotificationConfig = "parent/notification/get-configs"
    const val GetUnreadNotificationCount = "parent/notification/get-unread-notifications-count"
    const val GetNotificationTypes = "parent/notification/list"
    fun UpdateNotificationConfig(type: String) = "parent/notification/update-notification-status/$type"
    fun UpdateChildNotification(childId: String) = "parent/notification/update-child-status/$childId"
    fun UpdateEmailReportNotificationType(type: String) = "parent/notification/email-report/update/$type"
}
