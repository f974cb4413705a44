/*
 * Converts between the remote API models and the domain models of the monitoring feature, using
 * stateless top-level extension functions that can be called in any order. Param types go out as
 * request bodies, and response types come in as domain objects. On the way in, boolean flags
 * become enum states, string codes become priority, call and SMS enums, and numeric time strings
 * become relative date text through DateUtil. List mappers delegate each element to a per-item
 * mapper such as toApp, toCategory or toException. Unrecognised codes fall back to a default enum
 * value instead of throwing.
 */
package de.landavel.safes.amt.data.repository.mapper

import de.landavel.safes.amt.data.remote.model.AddExceptionRequest
import de.landavel.safes.amt.data.remote.model.AddExceptionResponse
import de.landavel.safes.amt.data.remote.model.AmtBlockStatusResponse
import de.landavel.safes.amt.data.remote.model.AmtControlledAppsResponse
import de.landavel.safes.amt.data.remote.model.AmtReportRequest
import de.landavel.safes.amt.data.remote.model.AmtRulesResponse
import de.landavel.safes.amt.data.remote.model.AppResponse
import de.landavel.safes.amt.data.remote.model.CategoryResponse
import de.landavel.safes.amt.data.remote.model.DeleteExceptionRequest
import de.landavel.safes.amt.data.remote.model.DeleteExceptionResponse
import de.landavel.safes.amt.data.remote.model.ExceptionResponse
import de.landavel.safes.amt.data.remote.model.ToggleAmtBlockStatusRequest
import de.landavel.safes.amt.data.remote.model.ToggleAmtBlockStatusResponse
import de.landavel.safes.amt.data.remote.model.ToggleCategoryBlockStateRequest
import de.landavel.safes.amt.data.remote.model.ToggleCategoryBlockStateResponse
import de.landavel.safes.amt.data.remote.model.ToggleExceptionBlockStateRequest
import de.landavel.safes.amt.data.remote.model.ToggleExceptionBlockStateResponse
import de.landavel.safes.amt.data.remote.model.YoutubeCommentResponse
import de.landavel.safes.amt.data.remote.model.YoutubeSearchResponse
import de.landavel.safes.amt.data.remote.model.YoutubeWatchResponse
import de.landavel.safes.amt.data.remote.model.call.BlockedContactResponse
import de.landavel.safes.amt.data.remote.model.call.CallLogRequest
import de.landavel.safes.amt.data.remote.model.call.CallReportResponse
import de.landavel.safes.amt.data.remote.model.call.ContactResponse
import de.landavel.safes.amt.data.remote.model.call.ToggleContactBlockRequest
import de.landavel.safes.amt.data.remote.model.sms.SmsReportResponse
import de.landavel.safes.amt.domain.model.AddException
import de.landavel.safes.amt.domain.model.AddExceptionParam
import de.landavel.safes.amt.domain.model.AmtBlockState
import de.landavel.safes.amt.domain.model.AmtBlockStatus
import de.landavel.safes.amt.domain.model.AmtControlledApps
import de.landavel.safes.amt.domain.model.AmtReportParam
import de.landavel.safes.amt.domain.model.AmtRules
import de.landavel.safes.amt.domain.model.AmtStatus
import de.landavel.safes.amt.domain.model.App
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.Category
import de.landavel.safes.amt.domain.model.DeleteException
import de.landavel.safes.amt.domain.model.DeleteExceptionParam
import de.landavel.safes.amt.domain.model.Exception
import de.landavel.safes.amt.domain.model.InstallStatus
import de.landavel.safes.amt.domain.model.ReportPriority
import de.landavel.safes.amt.domain.model.ToggleAmtBlockStatus
import de.landavel.safes.amt.domain.model.ToggleAmtBlockStatusParam
import de.landavel.safes.amt.domain.model.ToggleCategoryBlockState
import de.landavel.safes.amt.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.amt.domain.model.ToggleExceptionBlockState
import de.landavel.safes.amt.domain.model.ToggleExceptionBlockStateParam
import de.landavel.safes.amt.domain.model.YoutubeComment
import de.landavel.safes.amt.domain.model.YoutubeSearch
import de.landavel.safes.amt.domain.model.YoutubeWatch
import de.landavel.safes.amt.domain.model.call.BlockedContact
import de.landavel.safes.amt.domain.model.call.CallLogParam
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.model.call.CallType
import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.amt.domain.model.call.ToggleContactBlockParam
import de.landavel.safes.amt.domain.model.sms.SmsPriority
import de.landavel.safes.amt.domain.model.sms.SmsReport
import de.landavel.safes.amt.domain.model.sms.SmsReportType
import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.base.util.TimeUtil.toDuration2
import de.landavel.safes.child.domain.model.Platform

/**
 * Passes the requested on/off flag through unchanged; the server response for this call is reduced
 * to its message by toToggleAmtBlockStatus.
 */
fun ToggleAmtBlockStatusParam.toToggleAmtBlockStatusRequest(): ToggleAmtBlockStatusRequest {
    return ToggleAmtBlockStatusRequest(
        isActive = isActive
    )
}

fun ToggleAmtBlockStatusResponse.toToggleAmtBlockStatus(): ToggleAmtBlockStatus {
    return ToggleAmtBlockStatus(
        message = message
    )
}

/**
 * Maps the boolean to the two-state enum: isActive true gives Activated, and false gives
 * Deactivated.
 */
fun AmtBlockStatusResponse.toGetAmtBlockStatus(): AmtBlockStatus {
    return AmtBlockStatus(
        amtBlockState = if (isActive) AmtBlockState.Activated else AmtBlockState.Deactivated
    )
}

/**
 * The app type is derived from the app name through AppResponse.type, not read from a field of the
 * response, so two entries with the same name get the same type.
 */
fun AppResponse.toApp(): App {
    return App(
        name = name,
        type = AppResponse.type(name),
        appInstallStatus = if (isAppInstalled) InstallStatus.Installed else InstallStatus.NotInstalled
    )
}

/**
 * The platform string is compared case-sensitively against the enum constant names. For example,
 * "Android" yields Platform.Android, while "android", an unknown value or null all yield null.
 */
fun AmtControlledAppsResponse.toGetControlledApps(devicePlatform: String?): AmtControlledApps {
    return AmtControlledApps(
        apps = apps.map { it.toApp() },
        devicePlatform = when (devicePlatform) {
            Platform.Android.name -> Platform.Android
            Platform.Ios.name -> Platform.Ios
            Platform.Windows.name -> Platform.Windows
            else -> null
        }
    )
}

/**
 * A category counts as Blocked only when its rule reports isBlocked; otherwise it is Allowed.
 * toException applies the same rule to exception words.
 */
fun CategoryResponse.toCategory(): Category {
    return Category(
        name = name,
        blockState = if (rule.isBlocked) BlockState.Blocked else BlockState.Allowed
    )
}

fun ExceptionResponse.toException(): Exception {
    return Exception(
        word = word,
        blockState = if (rule.isBlocked) BlockState.Blocked else BlockState.Allowed
    )
}

/**
 * Both lists are mapped element by element, so their order and size match the response.
 */
fun AmtRulesResponse.toGetAmtRules(): AmtRules {
    return AmtRules(
        categories = categories.map { it.toCategory() },
        exceptions = exceptions.map { it.toException() }
    )
}

/**
 * Reads only the overall active flag from the rules response and ignores the category and
 * exception lists.
 */
fun AmtRulesResponse.toAmtStatus(): AmtStatus {
    return AmtStatus(
        enabled = this.active
    )
}

fun ToggleCategoryBlockStateParam.toToggleCategoryBlockStateRequest(): ToggleCategoryBlockStateRequest {
    return ToggleCategoryBlockStateRequest(
        name = name,
        isBlocked = isBlocked
    )
}

/**
 * The request flag is derived from the state passed in: a word currently Allowed is sent with
 * isBlocked true, and a Blocked word is sent with isBlocked false, so the request carries the
 * opposite of blockState.
 */
fun ToggleExceptionBlockStateParam.toToggleExceptionBlockStateRequest(): ToggleExceptionBlockStateRequest {
    return ToggleExceptionBlockStateRequest(
        word = word,
        isBlocked = blockState == BlockState.Allowed
    )
}

fun ToggleExceptionBlockStateResponse.toToggleExceptionBlockState(): ToggleExceptionBlockState {
    return ToggleExceptionBlockState(
        message = message
    )
}

fun ToggleCategoryBlockStateResponse.toToggleCategoryBlockState(): ToggleCategoryBlockState {
    return ToggleCategoryBlockState(
        message = message
    )
}

/**
 * Unlike the exception toggle, adding an exception forwards isBlocked as given, without deriving
 * it from a BlockState.
 */
fun AddExceptionParam.toAddExceptionRequest(): AddExceptionRequest {
    return AddExceptionRequest(
        word = word,
        isBlocked = isBlocked
    )
}

fun DeleteExceptionParam.toDeleteExceptionRequest(): DeleteExceptionRequest {
    return DeleteExceptionRequest(
        word = word,
    )
}

/**
 * The add, delete and toggle responses are all reduced to their message text; no other response
 * field reaches the domain.
 */
fun AddExceptionResponse.toAddException(): AddException {
    return AddException(
        message = message
    )
}

fun DeleteExceptionResponse.toDeleteException(): DeleteException {
    return DeleteException(
        message = message
    )
}

/**
 * The report window bounds are forwarded unchanged; no validation or conversion happens here.
 */
fun AmtReportParam.toAmtReportRequest(): AmtReportRequest {
    return AmtReportRequest(
        start = start,
        end = end
    )
}

/**
 * The priority match is exact and case-sensitive: "CRITICAL" gives Critical, while "ALERT",
 * "critical" or any other value gives Alert. A time that does not parse as a Long, such as an
 * empty string, becomes "" instead of a date. The avatar comes from the caller, not from the
 * response.
 */
fun YoutubeCommentResponse.toYoutubeComment(childAvatar: String?): YoutubeComment {
    return YoutubeComment(
        type = when (type) {
            "ALERT" -> ReportPriority.Alert
            "CRITICAL" -> ReportPriority.Critical
            else -> ReportPriority.Alert
        },
        videoTitle = videoTitle,
        channelTitle = channelTitle,
        comment = comment,
        category = category,
        time = time.toLongOrNull()?.let {
            DateUtil.parseRelativeDate(it)
        } ?: "",
        keyword = keyword,
        cta = cta,
        avatar = childAvatar
    )
}

/**
 * Follows the same priority and time rules as toYoutubeComment, and carries the search query
 * instead of video and channel titles.
 */
fun YoutubeSearchResponse.toYoutubeSearch(childAvatar: String?): YoutubeSearch {
    return YoutubeSearch(
        avatar = childAvatar,
        category = category,
        time = time.toLongOrNull()?.let {
            DateUtil.parseRelativeDate(it)
        } ?: "",
        query = query,
        type = when (type) {
            "ALERT" -> ReportPriority.Alert
            "CRITICAL" -> ReportPriority.Critical
            else -> ReportPriority.Alert
        },
        keyword = keyword,
        cta = cta,
    )
}

/**
 * Follows the same priority and time rules as the other YouTube mappers; the video and channel
 * titles are copied as-is.
 */
fun YoutubeWatchResponse.toYoutubeWatch(childAvatar: String?): YoutubeWatch {
    return YoutubeWatch(
        time = time.toLongOrNull()?.let {
            DateUtil.parseRelativeDate(it)
        } ?: "",
        videoTitle = this.videoTitle,
        channelTitle = this.channelTitle,
        type = when (type) {
            "ALERT" -> ReportPriority.Alert
            "CRITICAL" -> ReportPriority.Critical
            else -> ReportPriority.Alert
        },
        category = category,
        keyword = keyword,
        cta = cta,
        avatar = childAvatar
    )
}

/**
 * Matches lowercase codes exactly. Here "rejected" maps to Declined, while "local_blocked" maps to
 * LocalBlocked, separately from "blocked". Any unrecognised or differently cased value, such as
 * "Missed", falls back to Incoming.
 */
fun getCallType(callType: String): CallType {
    return when (callType) {
        "missed" -> CallType.Missed
        "rejected" -> CallType.Declined
        "blocked" -> CallType.Blocked
        "outgoing" -> CallType.Outgoing
        "incoming" -> CallType.Incoming
        "local_blocked" -> CallType.LocalBlocked
        else -> CallType.Incoming
    }
}

/**
 * An empty name is turned into null, so callers can treat a blank name and a missing name alike.
 * The duration must parse as an Int before toDuration2 formats it; a value like "12.5" or ""
 * yields an empty string. The call type goes through getCallType, and priority uses the same
 * ALERT/CRITICAL rule as the YouTube reports.
 */
fun CallReportResponse.toCallReport(): CallReport {
    return CallReport(
        time = time.toLongOrNull()?.let {
            DateUtil.parseRelativeDate(it)
        } ?: "",
        mobile = this.mobile,
        name = this.name?.ifEmpty { null },
        duration = duration.toIntOrNull()?.toDuration2() ?: "",
        callType = getCallType(this.callType),
        priority = when (priority) {
            "ALERT" -> ReportPriority.Alert
            "CRITICAL" -> ReportPriority.Critical
            else -> ReportPriority.Alert
        },
        repeat = repeat
    )
}

/**
 * Normalises an empty name to null, as toCallReport does; the mobile number is copied unchanged.
 */
fun BlockedContactResponse.toBlockedContact(): BlockedContact {
    return BlockedContact(
        name = name?.ifEmpty { null },
        mobile = mobile
    )
}

/**
 * The group is the first character of the name, uppercased, for example "anna" gives "A". An empty
 * name gives an empty group, because take(1) returns "" rather than throwing.
 */
fun ContactResponse.toContact(): Contact {
    return Contact(
        name = name,
        mobile = mobile,
        group = name.take(1).uppercase()
    )
}

/**
 * Sends both name and number so the contact can be identified when toggling its block state.
 */
fun ToggleContactBlockParam.toToggleContactBlockRequest(): ToggleContactBlockRequest {
    return ToggleContactBlockRequest(
        name = name,
        mobile = mobile
    )
}

/**
 * Only the mobile number is sent to request that number's call log.
 */
fun CallLogParam.toCallLogRequest(): CallLogRequest {
    return CallLogRequest(
        mobile = mobile,
    )
}

/**
 * SMS priority recognises "ALERT" and "NORMAL" and defaults to Alert, and the direction recognises
 * "received" and "sent" and defaults to Received. Both matches are exact and case-sensitive. Time
 * and name follow the same empty-to-fallback rules as toCallReport.
 */
fun SmsReportResponse.toSmsReport(): SmsReport {
    return SmsReport(
        time = this.time.toLongOrNull()?.let {
            DateUtil.parseRelativeDate(it)
        } ?: "",
        name = this.name?.ifEmpty { null },
        mobile = this.mobile,
        type = when (type) {
            "ALERT" -> SmsPriority.Alert
            "NORMAL" -> SmsPriority.Normal
            else -> SmsPriority.Alert
        },
        smsType = when (smsType) {
            "received" -> SmsReportType.Received
            "sent" -> SmsReportType.Sent
            else -> SmsReportType.Received
        },
        body = body,
        keyword = keyword,
        category = category
    )
}
