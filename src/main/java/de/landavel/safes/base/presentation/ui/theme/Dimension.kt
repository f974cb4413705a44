/*
 * Theme-aware padding accessors that read the Dimensions provided through LocalAppDimension at the
 * call site.
 */
package de.landavel.safes.base.presentation.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Padding dimensions of the current theme */
object Dimension {
    /**
     * Each getter is Composable because reading CompositionLocal.current is only allowed during
     * composition; a caller that reads it recomposes when the provided Dimensions change.
     */
    val xxSmallPadding: Dp
        @Composable
        get() = LocalAppDimension.current.xxSmallPadding
    val xSmallPadding: Dp
        @Composable
        get() = LocalAppDimension.current.xSmallPadding
    val smallPadding: Dp
        @Composable
        get() = LocalAppDimension.current.smallPadding
    val mediumPadding: Dp
        @Composable
        get() = LocalAppDimension.current.mediumPadding
    val largePadding: Dp
        @Composable
        get() = LocalAppDimension.current.largePadding
    val xLargePadding: Dp
        @Composable
        get() = LocalAppDimension.current.xLargePadding
    val xxLargePadding: Dp
        @Composable
        get() = LocalAppDimension.current.xxLargePadding
}
