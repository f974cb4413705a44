/*
 * Groups seven padding sizes as Dp values in one data class that compares and copies by value.
 */
package de.landavel.safes.base.presentation.ui.component.util

import androidx.compose.ui.unit.Dp

data class Dimensions(
    val xxSmallPadding: Dp,
    val xSmallPadding: Dp,
    val smallPadding: Dp,
    val mediumPadding: Dp,
    val largePadding: Dp,
    val xLargePadding: Dp,
    val xxLargePadding: Dp
)
