package de.landavel.safes.child.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembered so the same overlay state survives recomposition.
 */
@Composable
fun rememberSafesBottomNavigationOverlayState(): SafesBottomNavigationOverlayState {
    return remember { SafesBottomNavigationOverlayState() }
}
