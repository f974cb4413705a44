/*
 * Renders a date string as a small label: a light gray rounded box with 8 dp padding around
 * caption-styled text, centered in the box. The text color comes from the value that AppColor
 * passes into its content block as it.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun DateItem(date: String) {
    AppColor {
        // Modifier order matters here: background is applied before padding, so the gray rounded
        // fill covers the padding area as well as the text.
        Box(
            modifier = Modifier
                .background(Color.LightGray, shape = RoundedCornerShape(8.dp))
                .padding(8.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = date,
                style = Type.regular.caption,
                textAlign = TextAlign.Start,
                color = it.onBackground
            )
        }
    }
}
