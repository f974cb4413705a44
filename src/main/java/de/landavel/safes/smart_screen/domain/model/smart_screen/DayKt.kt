/*
 * Extension functions keep a Day's display text and slider fields in step with its raw start time,
 * end time and usage limit, and copy Day to and from SerializableDay field by field. Each time
 * setter stores the raw string, formats it to 12-hour text, then recomputes the slider span in
 * minutes, which also clears the usage limit. The usage limit setter reads that span, so times
 * must be set before the limit.
 */
@file:JvmName("DayKt")

package de.landavel.safes.smart_screen.domain.model.smart_screen

import de.landavel.safes.base.presentation.util.TimeUtils
import de.landavel.safes.base.util.TimeUtil.toDuration

const val IntDefaultValue              = 0
/**
 * Used as the empty text when the slider span has no hours or no minutes part.
 */
const val StringDefaultValue           = ""
const val FloatDefaultValue            = 0f

/**
 * Slider values are recomputed only once both times exist, and the slider stays disabled until
 * both times are non-empty.
 */
fun Day.startTimeChanged(value: String) {
    startTime = value
    formattedStartTime = TimeUtils.formattedConvert24hTo12h(startTime)
    // Once both times exist, evaluateSliderValues resets usageLimit to 0, so any earlier slider
    // position is lost on every time change.
    evaluateSliderValues()
    sliderEnable = startTime.isNotEmpty() && endTime.isNotEmpty()
}

fun Day.endTimeChanged(value: String) {
    endTime = value
    formattedEndTime = TimeUtils.formattedConvert24hTo12h(endTime)
    evaluateSliderValues()
    sliderEnable = startTime.isNotEmpty() && endTime.isNotEmpty()
}

fun Day.usageLimitChanged(value: Float) {
    usageLimit = value
    // usageLimit is a fraction of the span: 0.5 with sliderEnd 510 gives 0.5 * 510 * 60 = 15300,
    // truncated to Int and passed to toDuration.
    formattedUsageLimit = (value * sliderEnd * 60).toInt().toDuration()
}

fun Day.activateStateChanged(isActive: Boolean) {
    enabled = isActive
}

/**
 * Splits "HH:mm" or "HH:mm:ss" into integers; a part that is not a number throws
 * NumberFormatException.
 */
private fun splitTime(time: String) = time.split(':').map { it.toInt() }

private fun Day.evaluateSliderValues(): Day {
    if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
        val s = splitTime(startTime)
        val e = splitTime(endTime)
        // An end time before the start time wraps past midnight.
        sliderEnd = if (isSetForToday(startTime, endTime)) {
            (e[0] - s[0]) * 60 + e[1] - s[1]
        } else {
            // Overnight case: start 22:00, end 06:30 gives 60 * (6 - 22) + 30 - 0 + 1440 = 510
            // minutes.
            60 * (e[0] - s[0]) + e[1] - s[1] + 1440
        }
        usageLimit = 0f
        formattedUsageLimit = StringDefaultValue
        // 510 minutes yields "8 hours" and "30 minutes", joined as "8 hours and 30 minutes"; an
        // exact 60 yields only "1 hours".
        val hours = if (sliderEnd / 60 != 0) "${sliderEnd / 60} hours" else StringDefaultValue
        val minutes = if (sliderEnd % 60 != 0) "${sliderEnd % 60} minutes" else ""
        formattedSliderEnd = if (hours.isNotEmpty() && minutes.isNotEmpty()) "$hours and $minutes" else if (hours.isNotEmpty() && minutes.isEmpty()) hours else if (hours.isEmpty() && minutes.isNotEmpty()) minutes else StringDefaultValue
    }
    return this
}

/**
 * WeekDay.getDayType turns the stored day name back into a WeekDay; all other fields are copied
 * unchanged.
 */
fun SerializableDay.toDay() = Day(
    day = WeekDay.getDayType(day),
    dayId = dayId,
    startTime = startTime,
    endTime = endTime,
    usageLimit = usageLimit,
    formattedStartTime = formattedStartTime,
    formattedEndTime = formattedEndTime,
    formattedUsageLimit = formattedUsageLimit,
    enabled = enabled,
    sliderEnd = sliderEnd,
    formattedSliderEnd = formattedSliderEnd,
    sliderEnable = sliderEnable
)

fun Day.toSerializableDay() = SerializableDay(
    day = WeekDay.getDayName(day),
    dayId = dayId,
    startTime = startTime,
    endTime = endTime,
    usageLimit = usageLimit,
    formattedStartTime = formattedStartTime,
    formattedEndTime = formattedEndTime,
    formattedUsageLimit = formattedUsageLimit,
    enabled = enabled,
    sliderEnd = sliderEnd,
    formattedSliderEnd = formattedSliderEnd,
    sliderEnable = sliderEnable
)

/**
 * True when end is at or after start, comparing hour, then minute, then second; an empty end
 * counts as the same day, and any exception, such as a missing seconds part, returns false so the
 * caller adds 1440.
 */
private fun isSetForToday(start: String, end: String): Boolean {
    if (end.isEmpty()) return true

    return try {
        val s = splitTime(start)
        val e = splitTime(end)
        if ((e[0] > s[0]) || (e[0] == s[0] && e[1] > s[1]) || (e[0] == s[0] && e[1] == s[1] && e[2] >= s[2])) {
            true
        } else {
            false
        }
    } catch (e: Throwable) {
        false
    }
}
