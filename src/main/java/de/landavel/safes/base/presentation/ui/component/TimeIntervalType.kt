/*
 * Sealed type with three singleton cases carrying distinct integer values: Hour 0, Week 1, Month
 * 2.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.Stable

@Stable
sealed class TimeIntervalType(val value: Int) {
    @Stable
    object Hour : TimeIntervalType(0)

    @Stable
    object Week : TimeIntervalType(1)

    @Stable
    object Month : TimeIntervalType(2)
}
