/*
 * Wraps a Dp's float in a one-dimensional animation vector, so 8.dp becomes a vector holding 8f.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp

private object DpToAnimationVector : (Dp) -> AnimationVector1D {
    override fun invoke(dp: Dp) = AnimationVector1D(dp.value)
}
