/*
 * Shared layout dimensions for main content padding and the bottom navigation bar.
 */
package de.landavel.safes.base.presentation.constant

import androidx.compose.ui.unit.dp

object AppConstants {
    val mainBottomPadding = 132.dp
    val BottomNavEdgePadding = 41.dp
    val BottomNavOverEdgePadding = 36.dp
    val BottomNavHeight = 75.dp
}
