/*
 * Holds the seven weekday header labels as one data class, so single titles can be changed with
 * copy while Default keeps the two-letter English labels.
 */
package de.landavel.safes.base.presentation.ui.component

/**
 * Titles of the weekday header of BaseDateRangePicker, Monday first.
 */
data class BaseDatePickerOptions(
    val titles: Titles = Titles(),
) {
    data class Titles(
        val monday: String = "Mo",
        val tuesday: String = "Tu",
        val wednesday: String = "We",
        val thursday: String = "Th",
        val friday: String = "Fr",
        val saturday: String = "Sa",
        val sunday: String = "Su",
    )

    companion object {
        /**
         * Default is built from all default values, so it equals any new instance whose titles
         * were left unchanged.
         */
        val Default = BaseDatePickerOptions()
    }
}
