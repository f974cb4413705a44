/*
 * Draws a fixed 40 by 3 dp rounded bar with 16dp above and 4dp below it, coloured from the palette
 * unless a colour is given.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The drag "slider" on top of a bottom sheet, as drawn by SheetTopBar. Color.Unspecified gives
 * primaryShadow4.
 */
@Composable
fun SheetHandle(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    // Padding is applied before size, so the bar itself stays 40 by 3 dp and the padding adds to
    // the outer height, 23dp in all.
    AppColor { appColors ->
        Box(
            modifier = modifier
                .padding(top = 16.dp, bottom = 4.dp)
                .size(width = 40.dp, height = 3.dp)
                .background(
                    color = if (color == Color.Unspecified) appColors.primaryShadow4 else color,
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }
}
