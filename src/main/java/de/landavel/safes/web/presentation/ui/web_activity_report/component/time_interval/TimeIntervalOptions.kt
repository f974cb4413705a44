/*
 * Groups the display labels and per-interval enable flags for a time-interval selector, with a
 * ready-made default instance in the companion object.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component.time_interval

class TimeIntervalOptions(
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
     * Each flag matches a Titles label of the same name, so date goes with the label "Monthly".
     */
    class Access(
        val daily: Boolean,
        val weekly: Boolean,
        val date: Boolean
    )

    companion object {
        private val titles = Titles(
            date = "Monthly", weekly = "Weekly", daily = "Daily",
            monday = "Mon", tuesday = "Tue", wednesday = "Wed", thursday = "Thr", friday = "Fri",
            saturday = "Sat", sunday = "Sun",
            select = ""
        )
        /**
         * The default turns on all three intervals, so callers that use default get every option.
         */
        private val access = Access(daily = true, weekly = true, date = true)

        val default = TimeIntervalOptions(
            titles = titles,
            access = access
        )
    }
}
