/*
 * Backs the parent's notification features with three sources: an HTTP client for the notification
 * endpoints, local DAO caches of type and device filters, and a Preferences DataStore plus
 * AlarmManager for a daily screen-time alarm. Fetching the type list from the server also rebuilds
 * both filter caches and resets every entry to active. The paging source and the filter flags are
 * then given those DAOs, and toggling a filter edits only the local cache. Config and email report
 * changes go straight to the server as JSON PUT or PATCH calls. Scheduling and cancelling the
 * alarm both build the same broadcast PendingIntent, and a DataStore flag records whether the
 * alarm is set.
 */
package de.landavel.safes.notification.data.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.paging.Pager
import androidx.paging.PagingData

import dagger.hilt.android.qualifiers.ApplicationContext

import de.landavel.safes.base.data.util.Paging
import de.landavel.safes.child.data.local.dao.ChildDao
import de.landavel.safes.notification.data.NotificationApi
import de.landavel.safes.notification.data.local.dao.NotificationDeviceFilterCacheDao
import de.landavel.safes.notification.data.local.dao.NotificationTypeFilterCacheDao
import de.landavel.safes.notification.data.local.entity.NotificationDeviceFilterCacheEntity
import de.landavel.safes.notification.data.local.entity.NotificationTypeFilterCacheEntity
import de.landavel.safes.notification.data.local.receiver.ScreenTimeAlarmReceiver
import de.landavel.safes.notification.data.remote.model.NotificationConfigResponse
import de.landavel.safes.notification.data.remote.model.ParentNotificationResponse
import de.landavel.safes.notification.data.remote.model.TypeResponse
import de.landavel.safes.notification.data.remote.model.UnreadNotificationCountResponse
import de.landavel.safes.notification.data.remote.paging.NotificationPagingSource
import de.landavel.safes.notification.data.repository.mapper.toNotificationConfig
import de.landavel.safes.notification.data.repository.mapper.toEmailReportRequest
import de.landavel.safes.notification.data.repository.mapper.toNotificationChildConfigRequest
import de.landavel.safes.notification.data.repository.mapper.toNotificationConfigRequest
import de.landavel.safes.notification.data.repository.mapper.toNotificationRequest
import de.landavel.safes.notification.data.repository.mapper.toType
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
import de.landavel.safes.notification.domain.repository.NotificationRepository
import de.landavel.safes.parent.data.local.dao.SubscriptionDao

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Each filter DAO type is injected twice: typeDao and deviceDao feed the paging source and the
 * filter-enabled flags, while typeFilterCacheDao and deviceFilterCacheDao rebuild and toggle the
 * cache.
 */
class NotificationRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: HttpClient,
    internal val childDao: ChildDao,
    private val deviceFilterCacheDao: NotificationDeviceFilterCacheDao,
    private val typeFilterCacheDao: NotificationTypeFilterCacheDao,
    private val dataStore: DataStore<Preferences>,
    private val typeDao: NotificationTypeFilterCacheDao,
    private val deviceDao: NotificationDeviceFilterCacheDao,
    internal val subscriptionDao: SubscriptionDao,
) : NotificationRepository {

    /**
     * The factory runs each time Pager needs a new PagingSource, and each run converts param into
     * a request and hands over the filter DAOs. The Pager flow is wrapped together with this
     * repository.
     */
    override fun getNotifications(param: NotificationParam): Flow<PagingData<Notification>> = NotificationsPagingFlow(Pager(
        config = Paging.getDefaultRemoteConfig(),
        pagingSourceFactory = {
            NotificationPagingSource(
                client = client,
                request = param.toNotificationRequest(),
                typeDao = typeDao,
                deviceDao = deviceDao
            )
        }
    ).flow, this)

    override suspend fun getUnreadNotificationCount(): Int {
        return client.get("parent/notification/get-unread-notifications-count").body<UnreadNotificationCountResponse>().count
    }

    /**
     * Only the type list from the response is used. If the request or the parsing throws, apply
     * never runs and both caches stay as they were.
     */
    override suspend fun getNotificationTypesAndCacheData(): List<FilterType> {
        return client.get("parent/notification/list")
            .body<ParentNotificationResponse>()
            .types
            .map(TypeResponse::toType)
            .apply {
                // The caches are rebuilt only after the mapping has succeeded. The mapped list is
                // then returned unchanged.
                cacheNotificationTypes(this)
                cacheNotificationDevices()
            }
    }

    override fun notificationFilterDevices(): Flow<List<NotificationFilterDevice>> {
        return FilterDevicesFlow(deviceFilterCacheDao.all())
    }

    override fun notificationFilterTypes(): Flow<List<NotificationFilterType>> {
        return FilterTypesFlow(typeFilterCacheDao.all())
    }

    private suspend fun cacheNotificationTypes(filterTypes: List<FilterType>) {
        // The cache is cleared before the inserts, so a refresh drops types the server no longer
        // sends. Every inserted type starts active, which undoes any earlier deactivation.
        typeFilterCacheDao.removeAll()

        filterTypes.forEach {
            typeFilterCacheDao.insert(
                NotificationTypeFilterCacheEntity(
                    notificationType = it.type.value,
                    name = it.name,
                    isActive = true
                )
            )
        }
    }

    private suspend fun cacheNotificationDevices() {
        // Children whose student flag is true get no device filter entry.
        val deviceList = childDao
            .getChildrenAndDevices()
            .filter {
                !it.child.student
            }

        deviceFilterCacheDao.removeAll()

        deviceList.forEach {
            // The avatar is looked up for every child, even one that has no device and is skipped
            // below.
            val childAvatar = childDao.getChildAvatar(it.child.childId)

            // Only the first device of each child is cached: a child with devices [A, B] yields
            // one row for A, and a child with no devices yields none.
            it.devices.firstOrNull()?.let { device ->
                deviceFilterCacheDao.insert(
                    NotificationDeviceFilterCacheEntity(
                        deviceName = device.deviceName,
                        deviceId = device.deviceId,
                        avatar = childAvatar,
                        childId = it.child.childId,
                        childName = it.child.name,
                        isActive = true
                    )
                )
            }
        }
    }

    override suspend fun getNotificationConfig(): NotificationConfigs {
        // Server config is combined with the locally stored children by the mapper.
        val config = client.get("parent/notification/get-configs").body<NotificationConfigResponse>()
        val children = childDao.getChildren()

        return config.toNotificationConfig(children)
    }

    override suspend fun getCurrentlyLocalScreenUsageAlarmSet(): Boolean {
        // A flow that emits nothing, or emits null, reads as false.
        return LocalScreenUsageAlarmSetFlow(dataStore.data).firstOrNull() ?: false
    }

    /**
     * Its only caller is setLocalAlarmForScreenTime, which calls it after the alarm has been
     * scheduled.
     */
    private suspend fun setCurrentlyLocalScreenUsageAlarmSet() {
        dataStore.edit(SetLocalScreenUsageAlarmSet())
    }

    override suspend fun updateChildNotificationStatus(param: NotificationChildConfigParam) {
        // The child id goes into the resource path and the rest of the param goes into the JSON
        // body. body<Unit>() reads the response and keeps nothing from it.
        client.put(NotificationApi.UpdateChildNotification(param.childId)) {
            contentType(ContentType.Application.Json)
            setBody(param.toNotificationChildConfigRequest())
        }.body<Unit>()
    }

    override suspend fun updateNotificationConfig(param: NotificationConfigParam) {
        // PATCH keyed by the notification type value, with the config change sent as JSON.
        client.patch(NotificationApi.UpdateNotificationConfig(param.type.value)) {
            contentType(ContentType.Application.Json)
            setBody(param.toNotificationConfigRequest())
        }.body<Unit>()
    }

    /**
     * Local only, with no server call. isDeviceFilterEnabled watches the DAO's unselected-devices
     * count.
     */
    override suspend fun updateFilterDeviceStatus(param: UpdateFilterDeviceParam) {
        deviceFilterCacheDao.updateDeviceIsActive(
            isActive = param.isActive,
            id = param.deviceId
        )
    }

    /**
     * Local only, like the device toggle. isTypeFilterEnabled watches the DAO's unselected-types
     * count.
     */
    override suspend fun updateFilterTypeStatus(param: UpdateFilterTypeParam) {
        typeFilterCacheDao.updateTypeIsActive(
            isActive = param.isActive,
            type = param.type
        )
    }

    /**
     * The report type value selects the resource path, and the param is sent as the JSON body.
     */
    override suspend fun updateEmailReportType(param: EmailReportParam) {
        client.put(
            NotificationApi.UpdateEmailReportNotificationType(param.type.value)
        ) {
            contentType(ContentType.Application.Json)
            setBody(param.toEmailReportRequest())
        }.body<Unit>()
    }

    /**
     * Builds the next occurrence of the given time, today or tomorrow. Calendar is lenient by default, so out-of-range
     * values roll over: hour 9 with minute 75 becomes 10:15. Milliseconds keep their current
     * value.
     */
    override suspend fun setLocalAlarmForScreenTime(hour: Int, minuet: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, minuet)
            set(Calendar.HOUR_OF_DAY, hour)
        }
        // Equal counts as past, so the alarm is never set for the current instant. Example: at
        // 14:30, hour 9 and minute 0 give 09:00 today, which is past, so the trigger moves to
        // 09:00 tomorrow.
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        val intent = Intent(context, ScreenTimeAlarmReceiver::class.java)
        // Request code 0 with an intent aimed at ScreenTimeAlarmReceiver gives the same
        // PendingIntent that disableAlarmForScreenTime builds, which is what lets cancel there
        // match this alarm.
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // Replace any previously scheduled alarm with a daily one at the given time
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.apply {
            cancel(pendingIntent)
            // The first trigger lies in the future, so the alarm repeats every 24 hours from the
            // chosen time.
            setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
        }
        // Records the alarm for getCurrentlyLocalScreenUsageAlarmSet to read back.
        setCurrentlyLocalScreenUsageAlarmSet()
    }

    override suspend fun disableAlarmForScreenTime() {
        val intent = Intent(context, ScreenTimeAlarmReceiver::class.java)
        // Built with the same receiver, request code 0 and flag as when scheduling, so it matches
        // the scheduled alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.apply {
            cancel(pendingIntent)
        }
        // Cleared so that the next setLocalAlarmForScreenTime schedules the alarm again.
        dataStore.edit { it[NotificationRepository.LocalScreenUsageAlarmSet] = false }
    }

    override fun isLocalScreenTimeNotificationEnabled(): Flow<Boolean> {
        // An unset key is treated as enabled.
        return LocalScreenTimeEnabledFlow(LocalScreenTimeEnabledPrefsFlow(dataStore.data))
    }

    /**
     * Runs inside DataStore's edit, so the change is applied to the current preferences as a
     * single read-modify-write.
     */
    override suspend fun setLocalScreenTimeNotificationStatus(enabled: Boolean) {
        dataStore.edit {
            LocalScreenTimeNotificationStatusPreferenceUpdate(enabled)(it)
        }
    }

    override fun isTypeFilterEnabled(): Flow<Boolean> {
        // A type filter counts as active when at least one type is unselected: a count of 0 maps
        // to false and 2 maps to true.
        return typeDao.unselectedTypesCount()
            .map { it > 0 }
    }

    override fun isDeviceFilterEnabled(): Flow<Boolean> {
        // Same rule for devices: any unselected device makes the device filter active.
        return deviceDao.unselectedDevicesCount()
            .map { it > 0 }
    }


}
