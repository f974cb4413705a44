/*
 * Turns a one-dimensional animation vector back into a TextUnit, always in sp.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

internal object BaseTextFieldHintFontSize3 : Function1<AnimationVector1D, TextUnit> {
    override fun invoke(it: AnimationVector1D): TextUnit {
        // Any float becomes sp, for example 14f gives 14.sp, whatever unit the number first came
        // from.
        return it.value.sp
    }
}
