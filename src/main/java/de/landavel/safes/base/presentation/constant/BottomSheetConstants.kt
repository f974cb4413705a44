/*
 * Holds the default bottom sheet height as a fraction, where 0.9f is 90 percent.
 */
package de.landavel.safes.base.presentation.constant

object BottomSheetConstants {
    const val DefaultHeightFraction = 0.9f
}
