package de.landavel.safes.notification.domain.usecase.interactor

import androidx.compose.runtime.Stable
import de.landavel.safes.notification.domain.UpdateFilterTypeStatus
import de.landavel.safes.notification.domain.usecase.DisableLocalAlarmForScreenTime
import de.landavel.safes.notification.domain.usecase.GetNotificationConfig
import de.landavel.safes.notification.domain.usecase.GetNotificationTypes
import de.landavel.safes.notification.domain.usecase.GetNotifications
import de.landavel.safes.notification.domain.usecase.GetUnreadNotificationCount
import de.landavel.safes.notification.domain.usecase.HandleWebEngageDeepLink
import de.landavel.safes.notification.domain.usecase.IsDeviceFilterEnabled
import de.landavel.safes.notification.domain.usecase.IsTypeFilterEnabled
import de.landavel.safes.notification.domain.usecase.LocalScreenTimeNotificationEnabled
import de.landavel.safes.notification.domain.usecase.NotificationFilterDevices
import de.landavel.safes.notification.domain.usecase.NotificationFilterTypes
import de.landavel.safes.notification.domain.usecase.SetLocalAlarmForScreenTime
import de.landavel.safes.notification.domain.usecase.UpdateChildNotificationConfig
import de.landavel.safes.notification.domain.usecase.UpdateChildNotificationTypeConfig
import de.landavel.safes.notification.domain.usecase.UpdateEmailReportType
import de.landavel.safes.notification.domain.usecase.UpdateFilterDeviceStatus
import javax.inject.Inject

/**
 * Interactor which bundles all notification related features
 * @property getNotificationTypes UseCase to retrieve a list [NotificationFilterStatus]
 * @property notificationFilterDevices UseCase to retrieve a list of [NotificationFilterDevice]
 * @property notificationFilterTypes UseCase to retrieve a list of [NotificationFilterType]
 * @property getNotifications UseCase to retrieve a list of [Notification]
 * @property getNotificationConfigs UseCase to retrieve [ChildNotificationConfig]
 * @property updateEmailReportType UseCase to update [ChildNotificationConfig.mailReports]
 * @property updateNotificationTypeConfig UseCase to update [ChildNotificationTypeConfig]
 * @property updateChildNotificationConfig UseCase to update [ChildNotificationConfig.showPushNotifications]
 */
@Stable
class NotificationInteractor @Inject constructor(
    val getNotificationTypes: GetNotificationTypes,
    val notificationFilterDevices: NotificationFilterDevices,
    val notificationFilterTypes: NotificationFilterTypes,
    val getNotifications: GetNotifications,
    val updateFilterDeviceStatus: UpdateFilterDeviceStatus,
    val updateFilterTypeStatus: UpdateFilterTypeStatus,
    val getUnreadCount: GetUnreadNotificationCount,
    val getNotificationConfigs: GetNotificationConfig,
    val updateNotificationTypeConfig: UpdateChildNotificationTypeConfig,
    val updateChildNotificationConfig: UpdateChildNotificationConfig,
    val setLocalAlarmForScreenTime: SetLocalAlarmForScreenTime,
    val disableLocalAlarmForScreenTime: DisableLocalAlarmForScreenTime,
    val localScreenTimeNotificationEnabled: LocalScreenTimeNotificationEnabled,
    private val isDeviceFilterEnabled: IsDeviceFilterEnabled,
    private val isTypeFilterEnabled: IsTypeFilterEnabled,
    val updateEmailReportType: UpdateEmailReportType,
    val handleWebEngageDeepLink: HandleWebEngageDeepLink
) {
    /**
     * This returns the injected IsDeviceFilterEnabled use case itself, not a Boolean, so callers
     * must still execute the returned instance to get an answer. The private property and this
     * function share a name, which Kotlin allows because properties and functions are resolved
     * separately. Since the property is private, this function is the only way to reach it from
     * outside.
     */
    fun isDeviceFilterEnabled(): IsDeviceFilterEnabled = isDeviceFilterEnabled
    /**
     * This works the same way as isDeviceFilterEnabled(). It hands back the IsTypeFilterEnabled
     * instance from the constructor, and callers run it themselves.
     */
    fun isTypeFilterEnabled(): IsTypeFilterEnabled = isTypeFilterEnabled
}
