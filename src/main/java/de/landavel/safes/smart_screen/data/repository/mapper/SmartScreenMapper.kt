/*
 * Converts the remote smart-screen models into domain models and converts domain params into
 * request bodies. Incoming rules pass through toSmartScreen, which calls toDay for each day. toDay
 * derives the usage-limit ratio and slider values from the day's start and end times through
 * getSliderEnd and its helpers. Outgoing days go through toDayRequest, which uses the inverse
 * weekday code table and the same DefaultEmptyTime fallback. Usage reports are mapped day by day
 * and then summarised into an average with a formatted duration. Every function here is a
 * stateless top-level function.
 */
package de.landavel.safes.smart_screen.data.repository.mapper

import androidx.compose.runtime.snapshots.SnapshotStateList
import de.landavel.safes.base.util.TimeUtil.toDuration
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.CreateSmartScreenRuleResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.DayRequest
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.DayResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.DeleteSmartScreenRuleRequest
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.DeleteSmartScreenRuleResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.DeviceAppResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.InstantBlockConfigResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.SmartScreenResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.SmartScreenRuleRequest
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.SmartScreenRulesResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.ToggleInstantBlockStatusRequest
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.ToggleInstantBlockStatusResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.ToggleSmartScreenRuleRequestBody
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.ToggleSmartScreenStatusRuleResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.UpdateSmartScreenRuleResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.UsagePerAppResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.UsageReportDayResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.UsageReportResponse
import de.landavel.safes.smart_screen.domain.model.RuleState
import de.landavel.safes.smart_screen.domain.model.smart_screen.CreateSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day
import de.landavel.safes.smart_screen.domain.model.smart_screen.DayParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.DayUsageReport
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeviceApp
import de.landavel.safes.smart_screen.domain.model.smart_screen.InstantBlockConfig
import de.landavel.safes.smart_screen.domain.model.smart_screen.InstantBlockStatus
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRules
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenUsageReport
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenUsageReportDetail
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatus
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatusParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatus
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatusParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.UsagePerApp
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay
import de.landavel.safes.smart_screen.utils.formatTime

/**
 * Substituted for empty start or end times in both toDay and toDayRequest, so the time arithmetic
 * receives colon-separated numbers instead of an empty string.
 */
val DefaultEmptyTime = "01:00:00"

fun DayResponse.toDay(): Day {

    // The server numbers days from 0 = Saturday to 6 = Friday, and any other code falls back to
    // Monday. toDayRequest uses the inverse table, so the two must change together.
    val day = when (this.day) {
        0 -> WeekDay.Saturday
        1 -> WeekDay.Sunday
        2 -> WeekDay.Monday
        3 -> WeekDay.Tuesday
        4 -> WeekDay.Wednesday
        5 -> WeekDay.Thursday
        6 -> WeekDay.Friday
        else -> WeekDay.Monday
    }

    // Must follow the same code table as the WeekDay mapping above, so the label matches the day.
    val dayNameRes = when (this.day) {
        0 -> R.string.saturday
        1 -> R.string.sunday
        2 -> R.string.monday
        3 -> R.string.tuesday
        4 -> R.string.wednesday
        5 -> R.string.thursday
        6 -> R.string.friday
        else -> R.string.monday
    }

    // Empty times become DefaultEmptyTime for the stored and slider fields. An empty raw time keeps
    // an empty formatted time, so the UI shows it as not set.
    val startTime = if (this.startTime.isEmpty()) DefaultEmptyTime else this.startTime
    val endTime = if (this.endTime.isEmpty()) DefaultEmptyTime else this.endTime

    // usageLimit, sliderEnd and formattedSliderEnd use the substituted times, while the formatted
    // times use the raw ones. A duration that is not an integer gives an empty
    // formattedUsageLimit.
    return Day(
        day = day,
        dayId = dayNameRes,
        startTime = startTime,
        endTime = endTime,
        usageLimit = getUsageLimit(this.duration, startTime, endTime),
        enabled = this.enabled,
        formattedStartTime = if (this.startTime.isEmpty()) "" else this.startTime.formatTime(),
        formattedEndTime = if (this.endTime.isEmpty()) "" else this.endTime.formatTime(),
        formattedUsageLimit = this.duration.toIntOrNull()?.toDuration()
            .orEmpty(),
        sliderEnd = getSliderEnd(startTime, endTime),
        formattedSliderEnd = getFormattedSliderEnd(startTime, endTime),
        sliderEnable = true
    )
}

/**
 * Ratio of the duration to the slider span. The duration is integer-divided by 60 before the float
 * conversion, so leftover seconds are dropped. For example, "5400" with 08:00:00–10:00:00 gives 90
 * / 120 = 0.75. A non-numeric duration yields 0f.
 */
fun getUsageLimit(duration: String, startTime: String, endTime: String): Float {
    return duration.toIntOrNull()?.let { ((it / 60) * 1f) / (getSliderEnd(startTime, endTime)) }
        ?: 0f
}

/**
 * Builds fixed English text for the slider span and ignores seconds. For example, 22:00:00 to
 * 01:30:00 spans 210 minutes and gives "3 hours and 30 minutes", 45 gives "45 minutes" and 0 gives
 * an empty string.
 */
fun getFormattedSliderEnd(startTime: String, endTime: String): String {
    val sliderEnd = getSliderEnd(startTime, endTime)
    val hours = sliderEnd / 60
    val minutes = sliderEnd % 60

    val hoursStr = if (hours != 0) "$hours hours" else ""
    val minutesStr = if (minutes != 0) "$minutes minutes" else ""

    return when {
        hoursStr.isNotEmpty() && minutesStr.isNotEmpty() -> "$hoursStr and $minutesStr"
        hoursStr.isNotEmpty() && minutesStr.isEmpty() -> hoursStr
        hoursStr.isEmpty() && minutesStr.isNotEmpty() -> minutesStr
        else -> ""
    }
}

/**
 * Returns true when the end is at or after the start, comparing hours, then minutes, then seconds.
 * An empty end counts as same-day and a parse failure as overnight. Its only caller, getSliderEnd,
 * parses both strings before calling it, so a malformed time throws from getSliderEnd first.
 */
private fun isSetForToday(startTime: String, endTime: String): Boolean {
    if (endTime.isEmpty()) {
        return true
    }
    return try {
        val start = splitTime(startTime)
        val end = splitTime(endTime)

        !(
                end[0] < start[0] || // Enddatum ist vor dem Startdatum
                        (end[0] == start[0] && (end[1] < start[1] || // Gleicher Stunden-Wert, dann Enddatum ist vor dem Startdatum
                                (end[1] == start[1] && end[2] < start[2])) // Gleicher Stunden- und Minuten-Wert, dann Enddatum ist vor dem Startdatum
                ))
    } catch (e: Throwable) {
        false
    }
}

/**
 * Counts the minutes from start to end and ignores seconds. When the end is earlier than the
 * start, the span wraps past midnight by adding 1440. For example, 22:00:00 to 01:30:00 gives 1440
 * + (1 − 22)·60 + 30 = 210. Equal times give 0. Each string needs at least two numeric parts,
 * otherwise splitTime throws NumberFormatException or the index lookup fails.
 */
fun getSliderEnd(startTime: String, endTime: String): Int {
    val start = splitTime(startTime)
    val end = splitTime(endTime)
    return if (isSetForToday(startTime, endTime))
        ((end[0] - start[0]) * 60) + (end[1] - start[1])
    else
        1440 + ((end[0] - start[0]) * 60) + (end[1] - start[1])
}

// Spaltet den String an ':' und wandelt in Ganzzahlen um
private fun splitTime(startTime: String): List<Int> = startTime.split(':').map { it.toInt() }

fun SmartScreenRulesResponse.toSmartScreenRules() = SmartScreenRules(
    smartScreens = this.smartScreens.map { smartScreen ->
        smartScreen.toSmartScreen()
    }
)

/**
 * Days are wrapped in a SnapshotStateList so Compose observes additions, removals and replacements
 * in the rule's day list. enabled maps to Activated or Deactivated.
 */
fun SmartScreenResponse.toSmartScreen() = SmartScreenRule(
    state = if (this.enabled) RuleState.Activated else RuleState.Deactivated,
    name = this.name,
    days = SnapshotStateList<Day>().apply { addAll(days.map { it.toDay() }) },
    id = id,
    isCustomized = isCustomized
)

fun DeleteSmartScreenRuleResponse.toDeleteSmartScreenRule() = DeleteSmartScreenRule(
    message = this.message
)

fun DeleteSmartScreenParam.toDeleteSmartScreenRequest() = DeleteSmartScreenRuleRequest(
    smartScreenId = this.smartScreenId
)

/**
 * Inverse of the code table in toDay (Saturday = "0" through Friday = "6"), sent as strings. The
 * when has no else, so a new WeekDay entry stops compilation here until it is mapped. Empty times
 * fall back to DefaultEmptyTime as in toDay, and duration is passed unchanged.
 */
fun DayParam.toDayRequest() = DayRequest(
    day = when (this.day) {
        WeekDay.Monday -> "2"
        WeekDay.Tuesday -> "3"
        WeekDay.Wednesday -> "4"
        WeekDay.Thursday -> "5"
        WeekDay.Friday -> "6"
        WeekDay.Saturday -> "0"
        WeekDay.Sunday -> "1"
    },
    startTime = startTime.ifEmpty { DefaultEmptyTime },
    endTime = endTime.ifEmpty { DefaultEmptyTime },
    duration = this.duration,
    enabled = this.enabled
)

fun SmartScreenRuleParam.toSmartScreenRuleRequest() = SmartScreenRuleRequest(
    name = this.name,
    days = this.days.map { dayParam -> dayParam.toDayRequest() },
    isCustomized = this.isCustomized
)

fun UpdateSmartScreenRuleResponse.toUpdateSmartScreenRule() = UpdateSmartScreenRule(
    message = this.message
)

fun ToggleSmartScreenRuleStatusParam.toToggleSmartScreenRuleRequestBody() =
    ToggleSmartScreenRuleRequestBody(
        enabled = this.enabled
    )

fun ToggleSmartScreenStatusRuleResponse.toToggleSmartScreenRule() = ToggleSmartScreenRuleStatus(
    message = this.message
)

fun CreateSmartScreenRuleResponse.toCreateSmartScreenRule() = CreateSmartScreenRule(
    message = this.message
)

/**
 * The domain isActive flag becomes the request's enabled field.
 */
fun ToggleInstantBlockStatusParam.toActivateInstantBlockRequest() =
    ToggleInstantBlockStatusRequest(enabled = this.isActive)

fun ToggleInstantBlockStatusResponse.toToggleInstantBlockStatus() =
    ToggleInstantBlockStatus(message = this.message)

/**
 * Instant block state is read from the nested smartScreen rule, taking its id and its enabled
 * flag.
 */
fun InstantBlockConfigResponse.toGetInstantBlockConfig() = InstantBlockConfig(
    smartScreenId = this.smartScreen.id,
    instantBlockStatus = if (this.smartScreen.enabled) InstantBlockStatus.Activated
    else InstantBlockStatus.Deactivated
)

/**
 * The day is turned into its string form and paired with that day's usage.
 */
fun UsageReportDayResponse.toUsageReportDay() = DayUsageReport(
    usage = this.day.toString() to this.usage
)

fun UsageReportResponse.toUsageReport() = SmartScreenUsageReport(
    usageReport = this.usageReport.map { it.toUsageReportDay() }
)

/**
 * avg keeps the fractional average, while formattedAvg truncates it to whole seconds before
 * formatting.
 */
fun SmartScreenUsageReport.toUsageReportWithAvg() = SmartScreenUsageReportDetail(
    avg = getAverage(this.usageReport),
    report = this.usageReport.map { it.usage },
    formattedAvg = getFormattedAverage(getAverage(this.usageReport).toInt())
)

/**
 * Days with zero usage are dropped before averaging, so idle days don't lower the result. For
 * example, usages 0, 3600 and 1800 average to 2700. When the list is empty or all zero, average()
 * returns NaN, which is mapped to 0f.
 */
fun getAverage(usageReport: List<DayUsageReport>): Float {
    val values = usageReport.map { it.usage.second.toInt() }

    val average = values
        .filter { it != 0 } // Leere Werte ausschließen
        .average()

    return if (average.isNaN()) 0f else average.toFloat()
}

/**
 * Treats avg as seconds. With one hour or more it shows hours and minutes and drops seconds, so
 * 3725 gives "1h 2m". Under an hour it shows minutes and seconds, so 125 gives "2m 5s". Zero gives
 * "0s".
 */
private fun getFormattedAverage(avg: Int): String {
    val result = StringBuilder()
    val hours = avg / 3600
    val minutes = (avg / 60) % 60
    val seconds = avg % 60
    if (hours > 0) {
        result.append("$hours" + "h ")

        if (minutes > 0) {
            result.append("$minutes" + "m")
        }
    }

    if (hours == 0) {
        if (minutes > 0) {
            result.append("$minutes" + "m ")
        }

        if (seconds > 0) {
            result.append("$seconds" + "s")
        }
    }
    return result.toString().ifEmpty {
        "0s"
    }
}

/**
 * Usage is widened to Float for the domain model, and the other fields are copied across
 * unchanged.
 */
fun UsagePerAppResponse.toUsagePerApp() = UsagePerApp(
    appName = this.appName,
    packageName = this.packageName,
    usage = this.usage.toFloat(),
    icon = this.icon
)

fun DeviceAppResponse.toDeviceApp() = DeviceApp(
    packageName = this.packageName,
    icon = this.icon
)
