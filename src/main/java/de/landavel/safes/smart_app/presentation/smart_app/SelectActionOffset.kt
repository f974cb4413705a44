/*
 * Maps an animated Dp value to a vertical pixel offset, reading the animation's current value on
 * each call so the position follows it.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

private class SelectActionOffset(
    private val selectActionOffset: Animatable<Dp, AnimationVector1D>
) : (Density) -> IntOffset {
    override fun invoke(density: Density) = with(density) {
        // roundToPx needs the Density receiver, and x stays 0 so only vertical movement happens.
        IntOffset(x = 0, y = selectActionOffset.value.roundToPx())
    }
}
