/*
 * Turns a TextUnit into a one-dimensional animation vector holding its raw number.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.TextUnit

internal object BaseTextFieldHintFontSize2 : Function1<TextUnit, AnimationVector1D> {
    override fun invoke(fontSize: TextUnit): AnimationVector1D {
        // The unit type is dropped, so 1.5.em and 1.5.sp both give 1.5f.
        return AnimationVector1D(fontSize.value)
    }
}
