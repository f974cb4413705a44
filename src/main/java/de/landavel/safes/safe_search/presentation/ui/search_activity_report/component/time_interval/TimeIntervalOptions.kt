/*
 * Bundles the display labels and on/off flags for the daily, weekly and date time-interval
 * choices, along with short weekday names. The companion's `default` builds one instance with
 * English labels and every interval enabled.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.time_interval

class TimeIntervalOptions(
    val titles: Titles,
    val access: Access
) {
    companion object {
        /**
         * The `date` interval is labeled "Monthly", so date selection is presented as a monthly
         * view.
         */
        private val titles = Titles(
            date = "Monthly",
            daily = "Daily",
            weekly = "Weekly",
            monday = "Mon",
            tuesday = "Tue",
            wednesday = "Wed",
            thursday = "Thr",
            friday = "Fri",
            saturday = "Sat",
            sunday = "Sun",
            select = "",
        )

        /**
         * All three intervals are enabled, so `default` offers every choice.
         */
        private val access = Access(
            daily = true,
            weekly = true,
            date = true,
        )

        val default = TimeIntervalOptions(
            titles = titles,
            access = access,
        )
    }

    /**
     * As a data class, this gets value equality and `copy`, so a caller can change single labels
     * from `default.titles`.
     */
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
     * A plain class, so it has no `copy` or value equality: changing one flag means building a new
     * instance.
     */
    class Access(
        val daily: Boolean,
        val weekly: Boolean,
        val date: Boolean,
    )

}
