/*
 * Sealed type with exactly two stateless singleton cases for configuring a month interval.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.Stable

@Stable
sealed class TimeIntervalMonthConfig {
    @Stable
    object FromStart : TimeIntervalMonthConfig()

    @Stable
    object FromCurrentDay : TimeIntervalMonthConfig()
}
