/*
 * Lists the date layouts DateUtil can render; each object selects one formatter.
 */
package de.landavel.safes.base.date.util

sealed class DateFormat {
    object YearMonthDay : DateFormat()
    object MonthDay : DateFormat()
    object ShortMonthNameDay : DateFormat()
    object MonthNameDay : DateFormat()
    object SafesFormat : DateFormat()
}
