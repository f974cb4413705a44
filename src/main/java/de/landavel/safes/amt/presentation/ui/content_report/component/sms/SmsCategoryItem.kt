/*
 * Renders an SMS category as a small rounded label, with the text centered in a box filled with
 * the theme's secondary color and drawn in the theme's background color, both taken from the
 * colors that AppColor supplies.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.sms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun SmsCategoryItem(category: String) {
    // Modifier order matters: clip comes before background so the fill gets the 4dp rounded
    // corners, and padding comes after background so the 4dp gap lies inside the colored area.
    AppColor { colors ->
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(4.dp))
                .background(colors.secondary)
                .padding(4.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The text is drawn in the background color, on top of the secondary-colored fill.
            Text(
                text = category,
                color = colors.background,
                style = Type.semiBold.subtitle2,
                textAlign = TextAlign.Center
            )
        }
    }
}
