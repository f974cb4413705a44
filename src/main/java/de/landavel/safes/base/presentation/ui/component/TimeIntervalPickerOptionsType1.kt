/*
 * Bundles label text and per-interval enable flags for a monthly, weekly and daily picker, and
 * offers a ready-made shared default.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.Stable

@Stable
class TimeIntervalPickerOptionsType1(
    val titles: Titles,
    val access: Access
) {

    data class Titles(
        val monthly: String,
        val weekly: String,
        val daily: String,
    )

    /**
     * Access is a plain class, so two instances with equal flags still compare unequal.
     */
    @Stable
    class Access(
        val daily: Boolean,
        val weekly: Boolean,
        val monthly: Boolean
    )

    companion object {
        private val defaultTitles: Titles = Titles("Monthly", "Weekly", "Daily")
        private val defaultAccess: Access = Access(daily = true, weekly = true, monthly = true)

        /**
         * Default pairs English labels with all three intervals enabled.
         */
        val Default = TimeIntervalPickerOptionsType1(defaultTitles, defaultAccess)
    }
}
