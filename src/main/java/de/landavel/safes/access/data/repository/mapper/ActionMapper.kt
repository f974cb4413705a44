/*
 * Converts remote action records into stored action entities tied to a feature, and folds lists of
 * stored action entities into per-feature permission objects. Each list mapper starts every flag
 * at DefaultAccess, walks the whole list, and overwrites a flag whenever an entity's name exactly
 * matches that flag's action key. Names that match no key are ignored, so an empty list yields an
 * object with every permission granted. Because matching entries overwrite rather than combine,
 * the last matching entry wins when a key repeats. The two usage-report keys are read both by the
 * web filter and safe search mappers and by the activity report mapper, so one stored entity can
 * drive flags in two objects.
 */
package de.landavel.safes.access.data.repository.mapper

import de.landavel.safes.access.data.local.entity.ActionEntity
import de.landavel.safes.access.data.remote.model.ActionResponse
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.access.domain.model.LocationAccess
import de.landavel.safes.access.domain.model.MessagingAccess
import de.landavel.safes.access.domain.model.NotificationEmailReportAccess
import de.landavel.safes.access.domain.model.ParentSharingAccess
import de.landavel.safes.access.domain.model.SafeSearchAccess
import de.landavel.safes.access.domain.model.SmartAppAccess
import de.landavel.safes.access.domain.model.SmartScreenAccess
import de.landavel.safes.access.domain.model.WebFilterAccess

/**
 * Any action missing from the list leaves its permission at this value, so absence means allowed.
 * FeatureAccess.default takes the opposite stance and starts from false.
 */
private const val DefaultAccess = true

/**
 * The owning feature's id comes from the caller rather than from the response, and it is stored
 * next to the action's name and active state.
 */
fun ActionResponse.toActionEntity(featureId: Long) = ActionEntity(
    name = name,
    isActive = isActive,
    featureId = featureId
)

/* ── Location ───────────────────────────────────────────────── */
fun List<ActionEntity>.toLocationAccess(): LocationAccess {
    var liveLocation = DefaultAccess
    var locationHistory = DefaultAccess

    // Later matches overwrite earlier ones. For example, [live_location=false, live_location=true]
    // gives liveLocation true, and an empty list gives LocationAccess(true, true).
    forEach {
        when (it.name) {
            "live_location" -> liveLocation = it.isActive
            "location_history" -> locationHistory = it.isActive
        }
    }

    return LocationAccess(
        liveLocation = liveLocation,
        locationHistory = locationHistory
    )
}

/* ── Smart Screen ───────────────────────────────────────────── */
fun List<ActionEntity>.toSmartScreenAccess(): SmartScreenAccess {
    var createOrUpdateCustomSmartScreen = DefaultAccess

    forEach {
        // The comparison is exact and case-sensitive, so a key that differs only in case leaves
        // the flag at its default.
        if (it.name == "create_or_update_custom_smart_screen")
            createOrUpdateCustomSmartScreen = it.isActive
    }

    // The custom smart screen action feeds canSetCustomDay, which is the same field name that
    // SmartAppAccess uses.
    return SmartScreenAccess(
        canSetCustomDay = createOrUpdateCustomSmartScreen
    )
}

/* ── Smart App ──────────────────────────────────────────────── */
fun List<ActionEntity>.toSmartAppAccess(): SmartAppAccess {
    // The property name differs from the action key: "create_or_update_custom_smart_app_rule"
    // fills canSetCustomDay.
    var createOrUpdate = DefaultAccess

    // Any other action names in the list are skipped, so only the smart app rule key can revoke
    // this permission.
    forEach {
        if (it.name == "create_or_update_custom_smart_app_rule")
            createOrUpdate = it.isActive
    }

    return SmartAppAccess(
        canSetCustomDay = createOrUpdate
    )
}

/* ── Safe Search ────────────────────────────────────────────── */
fun List<ActionEntity>.toSafeSearchAccess(): SafeSearchAccess {
    var settingExceptionSafeSearch = DefaultAccess
    var getWebSearchesUsageReport = DefaultAccess

    forEach {
        // The searches report key here also sets searchReport in toActivityReportAccess, so
        // disabling that one entity turns off both flags.
        when (it.name) {
            "get_web_searches_usage_report_activity_report" ->
                getWebSearchesUsageReport = it.isActive

            "add_or_edit_exception_safe_search" ->
                settingExceptionSafeSearch = it.isActive
        }
    }

    // The named arguments put report first, even though the when branches set the exception flag
    // second, so the mapping follows the names and not the order of the branches.
    return SafeSearchAccess(
        report = getWebSearchesUsageReport,
        exception = settingExceptionSafeSearch
    )
}

/* ── Web Filter ─────────────────────────────────────────────── */
fun List<ActionEntity>.toWebFilterAccess(): WebFilterAccess {
    var settingExceptionWebFilter = DefaultAccess
    var getWebSitesUsageReport = DefaultAccess

    forEach {
        // The sites report key here also sets webReport in toActivityReportAccess, so one stored
        // entity controls both flags.
        when (it.name) {
            "get_web_sites_usage_report_activity_report" ->
                getWebSitesUsageReport = it.isActive

            "add_or_edit_exception_web_filter" ->
                settingExceptionWebFilter = it.isActive
        }
    }

    return WebFilterAccess(
        report = getWebSitesUsageReport,
        exception = settingExceptionWebFilter
    )
}

/* ── Activity Report ────────────────────────────────────────── */
fun List<ActionEntity>.toActivityReportAccess(): ActivityReportAccess {
    var viewingWebReport = DefaultAccess
    var viewingSearchesReport = DefaultAccess

    forEach {
        when (it.name) {
            "get_web_sites_usage_report_activity_report" ->
                viewingWebReport = it.isActive

            "get_web_searches_usage_report_activity_report" ->
                viewingSearchesReport = it.isActive
        }
    }

    // With no matching entities the result equals ActivityReportAccess.default, with both reports
    // allowed.
    return ActivityReportAccess(
        webReport = viewingWebReport,
        searchReport = viewingSearchesReport
    )
}

/* ── Notification Email Report ──────────────────────────────── */
fun List<ActionEntity>.toNotificationEmailReport(): NotificationEmailReportAccess {
    var receiveDailyReport = DefaultAccess
    var receiveWeeklyReport = DefaultAccess
    var receiveMonthlyReport = DefaultAccess

    forEach {
        // Each period is set on its own. For example, a list holding only
        // update_email_report_weekly=false gives daily true, weekly false and monthly true.
        when (it.name) {
            "update_email_report_daily" -> receiveDailyReport = it.isActive
            "update_email_report_weekly" -> receiveWeeklyReport = it.isActive
            "update_email_report_monthly" -> receiveMonthlyReport = it.isActive
        }
    }

    return NotificationEmailReportAccess(
        dailyReport = receiveDailyReport,
        weeklyReport = receiveWeeklyReport,
        monthlyReport = receiveMonthlyReport
    )
}

/* ── Parent Sharing ─────────────────────────────────────────── */
fun List<ActionEntity>.toParentSharingAccess(): ParentSharingAccess {
    var settingFullAccess = DefaultAccess

    forEach {
        // Only this single key can revoke full access, and every other action name leaves it
        // granted.
        if (it.name == "full_access_user_parent_sharing")
            settingFullAccess = it.isActive
    }

    return ParentSharingAccess(
        fullAccess = settingFullAccess
    )
}

/* ── Messaging ──────────────────────────────────────────────── */
fun List<ActionEntity>.toMessagingAccess(): MessagingAccess {
    var startPrivateChat = DefaultAccess
    var startGroupChat = DefaultAccess
    var getFamilyChats = DefaultAccess
    var getSchoolChats = DefaultAccess

    forEach {
        when (it.name) {
            "start_private_chat" -> startPrivateChat = it.isActive
            "start_group_chat" -> startGroupChat = it.isActive
            "get_family_chats" -> getFamilyChats = it.isActive
            "get_school_chats" -> getSchoolChats = it.isActive
        }
    }

    // The plural local names feed the singular constructor parameters getFamilyChat and
    // getSchoolChat.
    return MessagingAccess(
        startPrivateChat = startPrivateChat,
        startGroupChat = startGroupChat,
        getFamilyChat = getFamilyChats,
        getSchoolChat = getSchoolChats
    )
}
