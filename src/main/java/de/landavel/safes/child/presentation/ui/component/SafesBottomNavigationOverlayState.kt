/*
 * Holds the overlay's open or closed flag and its animated vertical offset. show and close set the
 * flag at once and then suspend until the offset animation ends, so they must be called from a
 * coroutine. toggle picks between them by the flag, and rememberSafesBottomNavigationOverlayState
 * keeps one instance per composition.
 */
package de.landavel.safes.child.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SafesBottomNavigationOverlayState {

    // Vertical offset of the row: 100.dp when closed, -100.dp when open
    val offset = Animatable(100.dp, TwoWayConverter({ AnimationVector1D(it.value) }, { Dp(it.value) }))
    /**
     * This is Compose state, so readers of isClose recompose when it flips. It is set before the
     * animation starts, so it reports the target position while the row is still moving.
     */
    private var closed by mutableStateOf<Boolean>(true)

    fun isClose(): Boolean = closed

    suspend fun show() {
        closed = false
        offset.animateTo(-100.dp)
    }

    suspend fun close() {
        closed = true
        offset.animateTo(100.dp)
    }

    /**
     * For example, while closed is true this calls show, which sets closed to false and animates
     * the offset to -100.dp.
     */
    suspend fun toggle() {
        if (closed) show() else close()
    }
}

@Composable
fun rememberSafesBottomNavigationOverlayState(): SafesBottomNavigationOverlayState {
    // remember has no keys here, so the same state object is kept for as long as this call stays
    // in the composition.
    return remember { SafesBottomNavigationOverlayState() }
}
