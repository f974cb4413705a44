/*
 * Turns a one-dimensional animation vector into a Dp holding the same float, so 12f becomes 12.dp.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp

private object AnimationVectorToDp : (AnimationVector1D) -> Dp {
    override fun invoke(it: AnimationVector1D) = Dp(it.value)
}
