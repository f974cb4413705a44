/*
 * Holds one weekday's screen-time settings as raw values (start and end time strings, a usage
 * limit and a slider end), together with ready-made display strings and enabled flags. The
 * companion factory builds a full week from a single set of nullable inputs and derives the
 * display strings through TimeUtils and toDuration. Every field apart from day and dayId is a var.
 * Nothing recomputes the formatted strings when a raw field is later changed, so callers must keep
 * each raw and display pair in step themselves. Equality and hashing are limited to the schedule
 * values.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

import androidx.annotation.StringRes
import de.landavel.safes.base.presentation.util.TimeUtils
import de.landavel.safes.base.util.TimeUtil.toDuration
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay.Friday
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay.Monday
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay.Saturday
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay.Sunday
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay.Thursday
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay.Tuesday
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay.Wednesday

/**
 * Because equals and hashCode are written out below, the data class only generates copy, toString
 * and the componentN functions from all twelve properties. A copy that changes only a display
 * string or a slider field still equals its source. Changing startTime, endTime, enabled or
 * usageLimit in place changes the hash, so an entry should not be edited while it is held in a
 * hash-based set or as a map key.
 */
data class Day(
    val day: WeekDay,
    @StringRes
    val dayId: Int,
    var startTime: String,
    var endTime: String,
    var usageLimit: Float,
    var formattedStartTime: String,
    var formattedEndTime: String,
    var formattedUsageLimit: String,
    var enabled: Boolean,
    var sliderEnd: Int,
    var formattedSliderEnd: String,
    var sliderEnable: Boolean
) {
    /**
     * The seven entries below share the same argument mapping and differ only in day and dayId, so
     * any change to how one field is filled must be repeated in all seven. Since the shared fields
     * are identical, the returned list holds seven entries that all equal one another under the
     * equals below.
     */
    companion object {
        /**
         * Returns seven enabled days in a fixed order, Saturday first and Friday last. A null
         * startTime or endTime becomes "", a null usageLimit becomes 0f and a null sliderEnd
         * becomes 0. The formatted times are built from the raw nullable arguments, not from those
         * "" defaults. formattedUsageLimit passes usageLimit * sliderEnd * 60, truncated to Int,
         * to TimeUtil.toDuration. For example, 0.5 and 120 give 3600. A null sliderEnd counts as 0
         * there. The field is "" when usageLimit is null.
         */
        fun everyday(
            startTime: String?,
            endTime: String?,
            usageLimit: Float?,
            formattedSliderEnd: String?,
            sliderEnd: Int?
        ) = listOf(
            Day(
                day = Saturday,
                dayId = R.string.saturday,
                startTime = startTime ?: "",
                endTime = endTime ?: "",
                usageLimit = usageLimit ?: 0f,
                formattedStartTime = TimeUtils.formattedConvert24hTo12h(startTime),
                formattedEndTime = TimeUtils.formattedConvert24hTo12h(endTime),
                formattedUsageLimit = usageLimit?.let { (it * (sliderEnd ?: 0) * 60).toInt().toDuration() } ?: "",
                enabled = true,
                formattedSliderEnd = formattedSliderEnd ?: "",
                sliderEnd = sliderEnd ?: 0,
                sliderEnable = true
            ),
            Day(
                day = Sunday,
                dayId = R.string.sunday,
                startTime = startTime ?: "",
                endTime = endTime ?: "",
                usageLimit = usageLimit ?: 0f,
                formattedStartTime = TimeUtils.formattedConvert24hTo12h(startTime),
                formattedEndTime = TimeUtils.formattedConvert24hTo12h(endTime),
                formattedUsageLimit = usageLimit?.let { (it * (sliderEnd ?: 0) * 60).toInt().toDuration() } ?: "",
                enabled = true,
                formattedSliderEnd = formattedSliderEnd ?: "",
                sliderEnd = sliderEnd ?: 0,
                sliderEnable = true
            ),
            Day(
                day = Monday,
                dayId = R.string.monday,
                startTime = startTime ?: "",
                endTime = endTime ?: "",
                usageLimit = usageLimit ?: 0f,
                formattedStartTime = TimeUtils.formattedConvert24hTo12h(startTime),
                formattedEndTime = TimeUtils.formattedConvert24hTo12h(endTime),
                formattedUsageLimit = usageLimit?.let { (it * (sliderEnd ?: 0) * 60).toInt().toDuration() } ?: "",
                enabled = true,
                formattedSliderEnd = formattedSliderEnd ?: "",
                sliderEnd = sliderEnd ?: 0,
                sliderEnable = true
            ),
            Day(
                day = Tuesday,
                dayId = R.string.tuesday,
                startTime = startTime ?: "",
                endTime = endTime ?: "",
                usageLimit = usageLimit ?: 0f,
                formattedStartTime = TimeUtils.formattedConvert24hTo12h(startTime),
                formattedEndTime = TimeUtils.formattedConvert24hTo12h(endTime),
                formattedUsageLimit = usageLimit?.let { (it * (sliderEnd ?: 0) * 60).toInt().toDuration() } ?: "",
                enabled = true,
                formattedSliderEnd = formattedSliderEnd ?: "",
                sliderEnd = sliderEnd ?: 0,
                sliderEnable = true
            ),
            Day(
                day = Wednesday,
                dayId = R.string.wednesday,
                startTime = startTime ?: "",
                endTime = endTime ?: "",
                usageLimit = usageLimit ?: 0f,
                formattedStartTime = TimeUtils.formattedConvert24hTo12h(startTime),
                formattedEndTime = TimeUtils.formattedConvert24hTo12h(endTime),
                formattedUsageLimit = usageLimit?.let { (it * (sliderEnd ?: 0) * 60).toInt().toDuration() } ?: "",
                enabled = true,
                formattedSliderEnd = formattedSliderEnd ?: "",
                sliderEnd = sliderEnd ?: 0,
                sliderEnable = true
            ),
            Day(
                day = Thursday,
                dayId = R.string.thursday,
                startTime = startTime ?: "",
                endTime = endTime ?: "",
                usageLimit = usageLimit ?: 0f,
                formattedStartTime = TimeUtils.formattedConvert24hTo12h(startTime),
                formattedEndTime = TimeUtils.formattedConvert24hTo12h(endTime),
                formattedUsageLimit = usageLimit?.let { (it * (sliderEnd ?: 0) * 60).toInt().toDuration() } ?: "",
                enabled = true,
                formattedSliderEnd = formattedSliderEnd ?: "",
                sliderEnd = sliderEnd ?: 0,
                sliderEnable = true
            ),
            Day(
                day = Friday,
                dayId = R.string.friday,
                startTime = startTime ?: "",
                endTime = endTime ?: "",
                usageLimit = usageLimit ?: 0f,
                formattedStartTime = TimeUtils.formattedConvert24hTo12h(startTime),
                formattedEndTime = TimeUtils.formattedConvert24hTo12h(endTime),
                formattedUsageLimit = usageLimit?.let { (it * (sliderEnd ?: 0) * 60).toInt().toDuration() } ?: "",
                enabled = true,
                formattedSliderEnd = formattedSliderEnd ?: "",
                sliderEnd = sliderEnd ?: 0,
                sliderEnable = true
            ),
        )
    }

    /**
     * Equality looks only at startTime, endTime, enabled and usageLimit. day, dayId, the formatted
     * fields and the slider fields are ignored, so a Saturday and a Monday with the same values
     * compare equal. hashCode uses the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        // The safe cast yields null for a null or non-Day argument, and the elvis turns that into
        // false. Day is final as a data class, so no subclass can make the check asymmetric.
        return (other as? Day)?.let {
            // usageLimit is a non-null Float, so == uses IEEE comparison: 0f equals -0f, while a
            // NaN limit makes an entry unequal even to itself.
            this.startTime == it.startTime && this.endTime == it.endTime && this.enabled == it.enabled && this.usageLimit == it.usageLimit
        } ?: false
    }

    /**
     * Fields are folded in the same order as equals compares them, and each step multiplies the
     * running value by 31. Intermediate overflow wraps around, which does not matter for a hash.
     */
    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        // Boolean.hashCode is 1231 for true and 1237 for false, so toggling enabled alone changes
        // the hash.
        result = 31 * result + enabled.hashCode()
        // Adding 0f maps -0f to 0f, which equals treats as the same value.
        result = 31 * result + (usageLimit + 0f).hashCode()
        // Entries that are equal under equals produce the same value here, because only the four
        // compared fields feed in and -0f is normalized before hashing.
        return result
    }
}
