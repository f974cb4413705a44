/*
 * Draws the fixed-height top bar of the search activity report screen. It shows a back arrow at
 * the start edge, an info icon and title in the centre, and an optional filter icon at the end
 * edge. All three sit in one Box and are aligned on their own, so the title stays centred whether
 * or not the filter icon is shown. Colours come from the AppColor callback, and the caller holds
 * all state and receives taps through the lambdas.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component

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
import de.landavel.safes.safe_search.R

/**
 * requiredHeight enforces this height even against the parent's constraints. The Box then takes 16
 * dp of vertical padding off each side, which leaves 56 − 32 = 24 dp for the icons and title.
 */
private val AppBarHeight = 56.dp

/**
 * isFiltered only has an effect when onFilterClicked is non-null, because passing null leaves out
 * the filter icon altogether.
 */
@Composable
fun SafeSearchActivityReportTopBar(
    isFiltered: Boolean,
    onBack: () -> Unit,
    onInfoClicked: () -> Unit,
    onFilterClicked: (() -> Unit)? = null
) {
    AppColor { appColor ->

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(appColor.background)
                .padding(horizontal = 0.dp, vertical = 16.dp)
                .padding(top = 0.dp, end = 18.dp, bottom = 0.dp, start = 0.dp),
            contentAlignment = Alignment.Center
        ) {
            // Uses the BoxScope align, so the back button sits at the start edge and stays there
            // whatever is drawn in the centre.
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_safe_search_arrow_back),
                    contentDescription = null,
                    tint = appColor.primary
                )
            }

            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The remembered interaction source stays the same across recompositions. The
                // unbounded ripple lets the press effect spread beyond the small icon's bounds.
                BaseIcon(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onInfoClicked
                    ),
                    iconId = R.drawable.ic_safe_search_info
                )

                // The 6 dp start padding keeps the title apart from the info icon within the
                // wrapped Row.
                Text(
                    text = stringResource(R.string.search_activity_report),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp),
                    color = appColor.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.bold.subtitle2
                )

            }

            // When onFilterClicked is null, nothing is drawn at the end edge, but the Box's 18 dp
            // end padding still applies.
            onFilterClicked?.let {
                // The drawable follows isFiltered. For example, true shows ic_safe_search_filtered
                // and false shows ic_safe_search_filter, so the caller must pass a fresh value to
                // update the icon.
                BaseIcon(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = onFilterClicked
                        ),
                    iconId = if (isFiltered) R.drawable.ic_safe_search_filtered else R.drawable.ic_safe_search_filter
                )
            }

        }
    }
}
