package de.landavel.safes.base.presentation.ui.component

/**
 * Which end of the range a tap in BaseDateRangePicker sets.
 */
sealed class DatePickerSelectType {
    object Start : DatePickerSelectType()
    object End : DatePickerSelectType()
}
