/*
 * Draws a fixed-height top bar with a back button at the start, a centered title and, when a
 * filter callback is supplied, a filter icon at the end. All colors come from the value AppColor
 * hands to its content lambda. The filter icon is shown only when the callback is non-null, and
 * then isFiltered picks between the filtered and unfiltered drawable, so isFiltered has no visible
 * effect without a callback.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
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

import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Applied through requiredHeight, so parent constraints can neither shrink nor stretch the bar.
 */
private val AppBarHeight = 56.dp

@Composable
fun ContentReportTopBar(
    isFiltered: Boolean,
    onBack: () -> Unit,
    onFilterClicked: (() -> Unit)? = null
) {
    AppColor {
        // Each child sets its own alignment, so the title stays centered in the bar whatever the
        // icon widths are. The 16 dp vertical padding on both sides of the 56 dp height leaves 24
        // dp for the children. The 18 dp end padding insets only the filter side, and the back
        // button sits flush at the start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(color = it.background)
                .padding(vertical = 16.dp)
                .padding(end = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            // Navigation icon
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_media_report_arrow_back),
                    contentDescription = null,
                    tint = it.primary
                )
            }

            // Title container
            Text(
                text = stringResource(R.string.content_report),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                color = it.onBackground,
                textAlign = TextAlign.Center,
                style = Type.bold.subtitle2
            )

            // A null callback removes the icon entirely instead of showing a disabled one.
            if (onFilterClicked != null) {
                // The unbounded ripple lets the press feedback extend past the icon's bounds. The
                // interaction source is remembered, so it is kept across recompositions.
                BaseIcon(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = onFilterClicked
                        )
                        ,
                    iconId = if (isFiltered) R.drawable.ic_media_filtered else R.drawable.ic_media_filter
                )
            }
        }
    }
}
