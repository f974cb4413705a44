/*
 * Converts notification data between server responses, local cache entities, domain models and
 * outgoing requests. String codes from the server are resolved through NotificationType.getType
 * and NotificationLevel.getLevel, and action links become a CTA value plus a label resource. The
 * config mapping joins server child configs with locally stored ChildEntity rows to fill in avatar
 * and name. Outgoing params are copied into request bodies, and a time filter is turned into a
 * from/to range. The functions hold no state of their own and need no call order.
 */
package de.landavel.safes.notification.data.repository.mapper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.base.util.DateUtils
import de.landavel.safes.child.data.local.entity.ChildEntity
import de.landavel.safes.notification.R
import de.landavel.safes.notification.data.local.entity.NotificationDeviceFilterCacheEntity
import de.landavel.safes.notification.data.local.entity.NotificationTypeFilterCacheEntity
import de.landavel.safes.notification.data.remote.model.ChildNotificationConfigResponse
import de.landavel.safes.notification.data.remote.model.ChildNotificationTypeConfigResponse
import de.landavel.safes.notification.data.remote.model.EmailReportConfigResponse
import de.landavel.safes.notification.data.remote.model.EmailReportRequest
import de.landavel.safes.notification.data.remote.model.NotificationChildConfigRequest
import de.landavel.safes.notification.data.remote.model.NotificationConfigRequest
import de.landavel.safes.notification.data.remote.model.NotificationConfigResponse
import de.landavel.safes.notification.data.remote.model.NotificationRequest
import de.landavel.safes.notification.data.remote.model.NotificationResponse
import de.landavel.safes.notification.data.remote.model.TypeResponse
import de.landavel.safes.notification.domain.model.ChildNotificationConfig
import de.landavel.safes.notification.domain.model.ChildNotificationTypeConfig
import de.landavel.safes.notification.domain.model.EmailReportConfig
import de.landavel.safes.notification.domain.model.EmailReportParam
import de.landavel.safes.notification.domain.model.EmailReportType
import de.landavel.safes.notification.domain.model.FilterType
import de.landavel.safes.notification.domain.model.Notification
import de.landavel.safes.notification.domain.model.NotificationChildConfigParam
import de.landavel.safes.notification.domain.model.NotificationConfigParam
import de.landavel.safes.notification.domain.model.NotificationConfigs
import de.landavel.safes.notification.domain.model.NotificationCta
import de.landavel.safes.notification.domain.model.NotificationFilterDevice
import de.landavel.safes.notification.domain.model.NotificationFilterType
import de.landavel.safes.notification.domain.model.NotificationLevel
import de.landavel.safes.notification.domain.model.NotificationParam
import de.landavel.safes.notification.domain.model.NotificationTimeFilter
import de.landavel.safes.notification.domain.model.NotificationType
import java.util.Locale

/**
 * isCritical depends only on the type (BlockKeyword or BlockWebsite), not on isParentPremium.
 * A timestamp that parseRelativeDate cannot handle becomes an empty string.
 */
internal fun NotificationResponse.toNotification(avatar: String?, isParentPremium: Boolean) =
    Notification(
        notificationId = notificationId,
        cta = getAction(actionLink),
        avatar = avatar,
        time = DateUtil.parseRelativeDate(timestamp) ?: "",
        title = title,
        body = body,
        isRead = isRead,
        type = NotificationType.getType(type),
        level = NotificationLevel.getLevel(level),
        icon = getNotificationIcon(type),
        isCritical = NotificationType.getType(type) == NotificationType.BlockKeyword || NotificationType.getType(
            type
        ) == NotificationType.BlockWebsite,
        ctaId = getCta(actionLink),
        searchedPhrases = getSearchedPhrases(body, isParentPremium, type),
        childId = childId,
        deviceId = deviceId
    )

/**
 * Returns the body with each newline replaced by a space, but only when the parent is premium and
 * the type resolves to BlockKeyword or BlockWebsite; every other case returns null. For example,
 * body "foo\nbar" with a premium parent and a BlockKeyword type gives "foo bar", while the same
 * input with a non-premium parent gives null.
 */
fun getSearchedPhrases(
    body: String,
    parentPremium: Boolean,
    notificationType: String
): String? {
    return if (parentPremium && (NotificationType.getType(notificationType) == NotificationType.BlockKeyword || NotificationType.getType(
            notificationType
        ) == NotificationType.BlockWebsite)
    )
        body.replace("\n", " ")
    else null
}

/**
 * The when has no else branch, so a new NotificationType value needs a branch here or this stops
 * compiling.
 */
@DrawableRes
fun getNotificationIcon(notificationType: String) = when (NotificationType.getType(notificationType)) {

    NotificationType.Fences -> R.drawable.ic_notification_fence
    NotificationType.BatteryStatus -> R.drawable.ic_notification_battery_status
    NotificationType.ApplicationStatus -> R.drawable.ic_notification_application_status
    NotificationType.ScreenTime -> R.drawable.ic_notification_screen_usage
    NotificationType.BlockKeyword -> R.drawable.ic_notification_block_keyword
    NotificationType.BlockWebsite -> R.drawable.ic_notification_block_website
    // Unknown types reuse the application status icon.
    NotificationType.Unknown -> R.drawable.ic_notification_application_status
}

/**
 * Lowercasing with Locale.ROOT makes matching case-insensitive without depending on the device
 * locale, so "SAFE_SEARCH" and "safe_search" both give R.string.view_search_activity. A null or
 * unmatched link gives null.
 */
@StringRes
fun getCta(actionLink: String?): Int? {
    val action = actionLink?.lowercase(Locale.ROOT)
    return when (action) {
        "safe_search" -> R.string.view_search_activity

        "web_filter" -> R.string.view_web_activity

        "live_location" -> R.string.open_device_live_location

        "smart_app_rule" -> R.string.go_to_smart_app_rule

        "smart_screen" -> R.string.screen_usage_report

        else -> null
    }
}

/**
 * Uses the same five keys as getCta. This keeps cta and ctaId in toNotification both set or both
 * null for any link. A key added to only one of the two would give a notification an action
 * without a label, or a label without an action.
 */
fun getAction(actionLink: String?): NotificationCta? {
    val action = actionLink?.lowercase(Locale.ROOT)
    return when (action) {
        "safe_search" -> NotificationCta.SafeSearch

        "web_filter" -> NotificationCta.WebFilter

        "live_location" -> NotificationCta.Location

        "smart_app_rule" -> NotificationCta.SmartApp

        "smart_screen" -> NotificationCta.SmartScreen

        else -> null
    }
}

/**
 * Type and level go through the same lookups as in toNotification, while icon and name are copied
 * as they are.
 */
internal fun TypeResponse.toType(): FilterType {
    return FilterType(
        type = NotificationType.getType(type),
        level = NotificationLevel.getLevel(level),
        icon = icon,
        name = name
    )
}

/**
 * The time filter sets the date range, and only Unread also filters by read state.
 */
internal fun NotificationParam.toNotificationRequest(): NotificationRequest {
    // Unread and All apply no date range
    val duration = when (timeFilter) {
        NotificationTimeFilter.Unread, NotificationTimeFilter.All -> null
        NotificationTimeFilter.LastMonth -> DateUtils.getMonthDuration()
        NotificationTimeFilter.LastTenDays -> DateUtils.getLast10DaysDuration()
        NotificationTimeFilter.LastWeek -> DateUtils.getWeekDuration()
        NotificationTimeFilter.Today -> DateUtils.getToday()
        // A missing filter sends neither a range nor a read flag.
        null -> null
    }
    // DateUtils returns a pair whose first and second become from and to. For example, LastWeek
    // sends the week range with isRead null, and Unread sends no range with isRead false.
    return NotificationRequest(
        from = duration?.first,
        to = duration?.second,
        isRead = if (timeFilter == NotificationTimeFilter.Unread) false else null
    )
}

/**
 * Only the type string is resolved; name and isActive are copied unchanged.
 */
fun NotificationTypeFilterCacheEntity.toTypeFilter(): NotificationFilterType {
    return NotificationFilterType(
        notificationType = NotificationType.getType(notificationType),
        name = name,
        isActive = isActive
    )
}

/**
 * Copies each cached field into the domain filter with no conversion.
 */
fun NotificationDeviceFilterCacheEntity.toDeviceFilter(): NotificationFilterDevice {
    return NotificationFilterDevice(
        avatar = avatar,
        childName = childName,
        childId = childId,
        deviceId = deviceId,
        deviceName = deviceName,
        isActive = isActive
    )
}

/**
 * For each child config, the first ChildEntity with the same childId supplies avatar and name. If
 * none matches, avatar is null and name is an empty string, so the config is still kept. With
 * duplicate childIds in children, only the first is used. The search runs once per config over the
 * whole list.
 */
internal fun NotificationConfigResponse.toNotificationConfig(children: List<ChildEntity>): NotificationConfigs {
    return NotificationConfigs(
        childNotificationConfig = this.childNotificationConfig.map { childNotificationConfigResponse ->
            val matchedChild = children.firstOrNull {
                it.childId == childNotificationConfigResponse.childId
            }
            childNotificationConfigResponse.toChildNotificationConfig(
                icon = matchedChild?.avatar,
                name = matchedChild?.name.orEmpty()
            )
        },
        childNotificationTypeConfig = this.childNotificationTypeConfig.map { it.toChildNotificationTypeConfig() },
        emailReportConfigs = this.emailReportConfig.toEmailReportConfigs()
    )
}

private fun ChildNotificationConfigResponse.toChildNotificationConfig(
    icon: String?,
    name: String
): ChildNotificationConfig {
    return ChildNotificationConfig(
        childId = childId,
        avatar = icon,
        name = name,
        isActive = isActive
    )
}

/**
 * The server's name field becomes title, and the type string is resolved through getType.
 */
private fun ChildNotificationTypeConfigResponse.toChildNotificationTypeConfig(): ChildNotificationTypeConfig {
    return ChildNotificationTypeConfig(
        type = NotificationType.getType(type),
        title = name,
        isActive = isActive,
        notificationId = notificationId
    )
}

/**
 * Always yields exactly three entries in the fixed order Daily, Weekly, Monthly, one for each
 * boolean flag of the response.
 */
private fun EmailReportConfigResponse.toEmailReportConfigs(): List<EmailReportConfig> {
    return listOf(
        EmailReportConfig(
            type = EmailReportType.Daily,
            active = daily
        ),
        EmailReportConfig(
            type = EmailReportType.Weekly,
            active = weekly
        ),
        EmailReportConfig(
            type = EmailReportType.Monthly,
            active = monthly
        )
    )
}

/**
 * This and the next two builders each copy a single field into the request body.
 */
internal fun NotificationConfigParam.toNotificationConfigRequest() =
    NotificationConfigRequest(status = status)

internal fun NotificationChildConfigParam.toNotificationChildConfigRequest() =
    NotificationChildConfigRequest(status = status)

internal fun EmailReportParam.toEmailReportRequest() =
    EmailReportRequest(active = active)
