/*
 * Sealed type with exactly two stateless singleton cases choosing a time-interval format.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.Stable

@Stable
sealed class TimeIntervalFormat {
    @Stable
    object UnixTimestamp : TimeIntervalFormat()

    @Stable
    object SafesCustom : TimeIntervalFormat()
}
