/*
 * Sealed set of chart period types, each carrying a fixed bar count.
 */
package de.landavel.safes.base.presentation.ui.component

sealed class BaseBarChartDataType(val barCount: Int) {
    object Hour: BaseBarChartDataType(12)
    object Month : BaseBarChartDataType(31)
    object Week : BaseBarChartDataType(7)
}
