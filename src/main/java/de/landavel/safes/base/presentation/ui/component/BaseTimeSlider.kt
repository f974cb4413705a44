/*
 * Stacks a value label above a Material slider, both coloured from the app palette and greyed
 * together when disabled. The caller owns the value and gets each change through onValueChange,
 * while the label text arrives already formatted.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * A slider over 0..1 with its formatted value (e.g. "1h 30m") shown above the thumb.
 */
@Composable
fun BaseTimeSlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    text: String,
    enabled: Boolean = true,
) {
    AppColor { appColors ->
        Column(modifier = modifier) {
            // The label's bias follows the value: -1 at the start of the track, 1 at its end
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(BiasAlignment.Horizontal(value * 2f - 1f)),
                text = text,
                color = if (enabled) appColors.primaryShadow1 else appColors.primaryShadow4,
                style = Type.semiBold.body2
            )
            // No valueRange is given, so the slider uses its default 0..1, which the label bias
            // above relies on: value 0.25 gives bias -0.5, a quarter of the way along the row. The
            // inactive track is primaryShadow6 whether enabled or not, so disabling changes only
            // the thumb and active track.
            Slider(
                value = value,
                onValueChange = onValueChange,
                enabled = enabled,
                colors = SliderDefaults.colors(
                    thumbColor = appColors.primaryShadow1,
                    activeTrackColor = appColors.primaryShadow1,
                    inactiveTrackColor = appColors.primaryShadow6,
                    disabledThumbColor = appColors.primaryShadow4,
                    disabledActiveTrackColor = appColors.primaryShadow4,
                    disabledInactiveTrackColor = appColors.primaryShadow6,
                )
            )
        }
    }
}
