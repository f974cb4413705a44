/*
 * Renders one legend entry for web-surf activity: a small colored dot stacked above a localized
 * title and a count. The column takes only the size its children need and centers each child
 * horizontally, so the dot sits centered over the text. The dot color comes from the caller, and
 * the two text colors come from the palette that AppColor passes into its content lambda.
 */
package de.landavel.safes.home.presentation.ui.home.component.web_surf_activity

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

/**
 * The count is shown exactly as passed, so the caller does any number formatting. titleId must
 * name a string resource, because stringResource resolves it during composition.
 */
@Composable
fun SearchInfoItem(
    indicatorColor: Color,
    @StringRes titleId: Int,
    count: String
) {
    AppColor { appColors ->
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Clipping to CircleShape before painting the background turns the 8dp square into a
            // round dot. With the order swapped, the background would be drawn as a square.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(shape = CircleShape)
                    .background(
                        color = indicatorColor
                    ),
            )

            // The 4dp vertical padding spaces the title from the dot above and the count below.
            // Title and count share one style but use different shades, primaryShadow1 and
            // primaryShadow3.
            Text(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 4.dp
                ),
                text = stringResource(id = titleId),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Start,
                style = Type.medium.overline
            )

            Text(
                text = count,
                color = appColors.primaryShadow3,
                textAlign = TextAlign.Start,
                style = Type.medium.overline
            )
        }
    }
}
