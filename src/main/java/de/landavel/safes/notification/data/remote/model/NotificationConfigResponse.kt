package de.landavel.safes.notification.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class NotificationConfigResponse(
    @SerializedName("child_notification_config")
    val childNotificationConfig: List<ChildNotificationConfigResponse>,
    @SerializedName("child_notification_type_config")
    val childNotificationTypeConfig: List<ChildNotificationTypeConfigResponse>,
    @SerializedName("email_report_config")
    val emailReportConfig: EmailReportConfigResponse
)
