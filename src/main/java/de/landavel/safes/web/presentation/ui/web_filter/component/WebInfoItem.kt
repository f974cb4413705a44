/*
 * Shows one small legend entry: a coloured dot, a localized label and a count, stacked and centred
 * horizontally. The caller supplies the dot colour, a string resource id and a ready-made count
 * string, and both text colours come from the palette that AppColor provides.
 */
package de.landavel.safes.web.presentation.ui.web_filter.component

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

/**
 * titleId must be a valid string resource id because stringResource resolves it during
 * composition, while count is shown exactly as passed.
 */
@Composable
fun SearchInfoItem(
    indicatorColor: Color,
    titleId: Int,
    count: String
) {
    // AppColor passes its palette into this lambda, and both text colours are read from it.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An 8 dp box clipped to a circle and filled with indicatorColor draws the dot.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(indicatorColor)
            )
            Text(
                text = stringResource(titleId),
                modifier = Modifier.padding(vertical = 4.dp),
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
