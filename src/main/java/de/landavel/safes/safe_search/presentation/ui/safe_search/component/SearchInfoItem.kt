/*
 * Draws one small legend entry: a colored dot, a localized label and a count stacked in a centered
 * column. The dot color comes from the caller, while both text colors come from the palette that
 * AppColor hands in.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun SearchInfoItem(indicatorColor: Color, titleId: Int, count: String) {
    // The palette is only reachable inside this lambda, so both Text calls must stay within it to
    // read their colors.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The order matters: the box is sized to 8dp, then clipped to a circle, then filled,
            // so the color covers only the round area.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(indicatorColor)
            )
            // titleId must be a string resource id for stringResource to resolve; the 4dp vertical
            // padding spaces the label from the dot above and the count below.
            Text(
                modifier = Modifier
                    .padding(vertical = 4.dp, horizontal = 0.dp),
                text = stringResource(id = titleId),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Start,
                style = Type.medium.overline,
            )
            // The count is shown exactly as passed in, with no number formatting, and uses a
            // different palette shade from the label.
            Text(
                text = count,
                color = appColors.primaryShadow3,
                textAlign = TextAlign.Start,
                style = Type.medium.overline,
            )
        }
    }
}
