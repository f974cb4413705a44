/*
 * Draws a numbered badge: a 28 dp circle filled and outlined in app colors, with the number
 * centered on top in a bold overline style. AppColor supplies the palette to the content lambda.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ChildLocationNumber(
    modifier: Modifier = Modifier,
    number: Int
) {
    AppColor { appColors ->
        Box(
            modifier = modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // This circle is drawn first, so the Text that follows sits on top of it.
            Box(
                Modifier
                    .size(28.dp)
                    .background(appColors.primaryShadow7, CircleShape)
                    .border(1.5.dp, appColors.primaryShadow3, CircleShape)
            )
            // The outer Box wraps its content, so it takes the circle's size and centers the text
            // on it. The Int is printed with toString, so 7 shows as "7" and -3 as "-3".
            Text(
                text = number.toString(),
                modifier = Modifier
                    .align(Alignment.Center),
                color = appColors.primaryShadow2,
                style = Type.bold.overline
            )
        }
    }
}
