/*
 * Bundles labels and enable flags for a picker with date, weekly and daily modes, plus a label for
 * each weekday and a select label; the companion builds one shared default from private title and
 * access values.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.Stable

@Stable
class TimeIntervalPickerOptionsType2(
    val titles: Titles,
    val access: Access
) {

    data class Titles(
        val date: String,
        val weekly: String,
        val daily: String,
        val monday: String,
        val tuesday: String,
        val wednesday: String,
        val thursday: String,
        val friday: String,
        val saturday: String,
        val sunday: String,
        val select: String,
    )

    /**
     * Unlike the data class Titles, this plain class compares instances by identity.
     */
    @Stable
    class Access(
        val daily: Boolean,
        val weekly: Boolean,
        val date: Boolean
    )

    companion object {

        /**
         * Weekday labels default to three-letter abbreviations, and select defaults to an empty
         * string.
         */
        private val defaultTitles: Titles = Titles(
            date = "Date", weekly = "Weekly", daily = "Daily",
            monday = "Mon", tuesday = "Tue", wednesday = "Wed",
            thursday = "Thr", friday = "Fri", saturday = "Sat",
            sunday = "Sun", select = ""
        )

        private val defaultAccess: Access = Access(daily = true, weekly = true, date = true)

        /**
         * Default enables all three modes.
         */
        val Default = TimeIntervalPickerOptionsType2(defaultTitles, defaultAccess)
    }
}
