/*
 * Contract the notification use cases call for paged notifications, type and device filters,
 * notification settings and a local screen-time alarm. Reads come in two shapes: suspend functions
 * that return one value, and Flows that callers collect to follow changes. The companion holds the
 * DataStore boolean keys for the local screen-time switch and for whether that alarm is currently
 * set.
 */
package de.landavel.safes.notification.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.paging.PagingData
import de.landavel.safes.notification.domain.model.EmailReportParam
import de.landavel.safes.notification.domain.model.FilterType
import de.landavel.safes.notification.domain.model.Notification
import de.landavel.safes.notification.domain.model.NotificationChildConfigParam
import de.landavel.safes.notification.domain.model.NotificationConfigParam
import de.landavel.safes.notification.domain.model.NotificationConfigs
import de.landavel.safes.notification.domain.model.NotificationFilterDevice
import de.landavel.safes.notification.domain.model.NotificationFilterType
import de.landavel.safes.notification.domain.model.NotificationParam
import de.landavel.safes.notification.domain.model.UpdateFilterDeviceParam
import de.landavel.safes.notification.domain.model.UpdateFilterTypeParam
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    suspend fun getUnreadNotificationCount(): Int
    /**
     * Wraps PagingData in a Flow, so callers collect it and pages load on demand rather than in
     * one call.
     */
    fun getNotifications(param: NotificationParam): Flow<PagingData<Notification>>
    fun notificationFilterTypes(): Flow<List<NotificationFilterType>>
    fun notificationFilterDevices(): Flow<List<NotificationFilterDevice>>
    suspend fun getNotificationConfig(): NotificationConfigs
    suspend fun getNotificationTypesAndCacheData(): List<FilterType>
    suspend fun updateFilterTypeStatus(param: UpdateFilterTypeParam)
    suspend fun updateFilterDeviceStatus(param: UpdateFilterDeviceParam)
    fun isTypeFilterEnabled(): Flow<Boolean>
    fun isDeviceFilterEnabled(): Flow<Boolean>
    fun isLocalScreenTimeNotificationEnabled(): Flow<Boolean>
    suspend fun setLocalScreenTimeNotificationStatus(enabled: Boolean)
    /**
     * Takes the time of day as separate hour and minuet values.
     */
    suspend fun setLocalAlarmForScreenTime(hour: Int, minuet: Int)
    suspend fun disableAlarmForScreenTime()
    suspend fun getCurrentlyLocalScreenUsageAlarmSet(): Boolean
    suspend fun updateNotificationConfig(param: NotificationConfigParam)
    suspend fun updateChildNotificationStatus(param: NotificationChildConfigParam)
    suspend fun updateEmailReportType(param: EmailReportParam)

    companion object {
        // Internal, so only code in this module can read or write these flags directly.
        internal val LocalScreenTimeNotificationPrefKey = booleanPreferencesKey("local_screen_time_notification")
        internal val LocalScreenUsageAlarmSet = booleanPreferencesKey("local_screen_usage_alarm_set")
    }
}
