/*
 * One padding scale for the Dimensions type.
 */
package de.landavel.safes.base.presentation.ui.theme

import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.util.Dimensions

/**
 * Each step is at least as large as the one before, from 2 dp up to 32 dp.
 */
val largeDimension: Dimensions =
    Dimensions(
        xxSmallPadding = 2.dp,
        xSmallPadding = 4.dp,
        smallPadding = 8.dp,
        mediumPadding = 12.dp,
        largePadding = 16.dp,
        xLargePadding = 24.dp,
        xxLargePadding = 32.dp
    )
