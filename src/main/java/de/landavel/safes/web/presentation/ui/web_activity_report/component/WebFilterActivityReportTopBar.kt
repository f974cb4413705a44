/*
 * Draws the fixed-height top bar for the web activity report screen: a back button at the start, a
 * centred info icon with the title, and an optional filter icon at the end. All three groups are
 * placed by alignment inside one Box, so they are not laid out side by side. Colours come from the
 * palette that AppColor passes to its content lambda as it. The bar keeps no state of its own;
 * each tap goes to a callback from the caller.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component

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
 * requiredHeight applies this height even when the parent's constraints ask for a different one.
 */
private val AppBarHeight = 56.dp

@Composable
internal fun WebFilterActivityReportTopBar(
    isFiltered: Boolean,
    onBack: () -> Unit,
    onInfoClicked: () -> Unit,
    onFilterClicked: (() -> Unit)? = null
) {
    AppColor {
        // Inside the 56dp height, 16dp vertical padding on each side leaves 24dp for content. The
        // extra 18dp goes on the end side only, so the filter icon is inset from the edge while
        // the back button sits at the start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(color = it.background)
                .padding(vertical = 16.dp)
                .padding(end = 18.dp),
            contentAlignment = Alignment.Center,
        ) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(alignment = Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_web_filter_arrow_back),
                    contentDescription = null,
                    tint = it.primary,
                )
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The interaction source is remembered so it survives recomposition and the ripple
                // stays tied to this icon.
                BaseIcon(
                    modifier = Modifier.clickable(
                        indication = ripple(),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onInfoClicked,
                    ),
                    iconId = R.drawable.ic_web_filter_info
                )

                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp),
                    text = stringResource(id = R.string.web_activity_report),
                    color = it.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.bold.subtitle2
                )
            }

            // The filter icon appears only when a callback is given. With the default null it is
            // hidden, and isFiltered then changes nothing.
            if (onFilterClicked != null) {
                BaseIcon(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterEnd)
                        .clickable(
                            indication = ripple(),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = onFilterClicked
                        ),
                    iconId = if (isFiltered) {
                        R.drawable.ic_web_activity_filtered
                    } else {
                        R.drawable.ic_web_activity_filter
                    }
                )
            }
        }
    }
}
