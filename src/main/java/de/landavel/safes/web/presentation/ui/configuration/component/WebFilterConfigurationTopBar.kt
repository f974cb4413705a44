/*
 * Draws a fixed-height top bar for the web filter configuration screen. A back button sits at the
 * start edge, and the info icon and title are centered together as one group. The bar keeps no
 * state of its own: taps go straight to the onBack and onInfoClicked callbacks.
 */
package de.landavel.safes.web.presentation.ui.configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.R

/**
 * requiredHeight uses this value even if the parent offers a different height; with 16 dp vertical
 * padding this leaves 24 dp for content.
 */
private val AppBarHeight = 56.dp

@Composable
fun WebFilterConfigurationTopBar(
    onBack: () -> Unit,
    onInfoClicked: () -> Unit,
) {
    // The colors given by AppColor supply the background, the back icon tint and the title color.
    AppColor { colors ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(colors.background)
                .padding(vertical = 16.dp)
                .padding(end = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            // Aligned CenterStart, so it stays at the start edge however wide the centered group
            // gets.
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = null,
                    tint = colors.primary
                )
            }

            // The end padding alone narrows the content area, so on an 360 dp bar the center lands
            // at 171 dp, not 180 dp.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .wrapContentSize()
                    .align(alignment = Alignment.Center),
            ) {
                // The interaction source is remembered so it survives recomposition; the unbounded
                // ripple can spread past the icon's bounds.
                BaseIcon(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false
                        ),
                        onClick = onInfoClicked
                    ),
                    iconId = R.drawable.ic_web_filter_info
                )

                // The 6 dp start padding keeps the title apart from the info icon within the
                // centered row.
                Text(
                    text = stringResource(R.string.web_filter_configuration),
                    style = Type.bold.subtitle2,
                    color = colors.onBackground,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp),
                )
            }
        }
    }
}
