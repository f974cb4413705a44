/*
 * Draws the web filter screen's top bar: a back arrow pinned to the start edge, and an info icon
 * followed by the bold title, centred together. Both clicks go straight to the caller's callbacks,
 * and the bar keeps no state beyond the remembered interaction source.
 */
package de.landavel.safes.web.presentation.ui.web_filter.component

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
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.R

/**
 * requiredHeight forces this height even against parent constraints; after the 16 dp vertical
 * padding on both sides, 56 − 32 leaves 24 dp for content.
 */
private val AppBarHeight = 56.dp

@Composable
fun WebFilterTopBar(
        onBack: () -> Unit,
        onInfoClicked: () -> Unit,
) {
    // The background comes before the padding, so it fills the whole bar. The 18 dp end padding
    // shrinks only the area used for alignment, so the centred row sits 9 dp left of the true
    // middle.
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(appColors.background)
                .padding(vertical = 16.dp)
                .padding(end = 18.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Box stacks its children, so the back button and the title row are placed
            // independently rather than side by side.
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart),
            ) {
                // The base module's R is named in full because the imported R belongs to the web
                // module.
                BaseIcon(iconId = de.landavel.safes.base.R.drawable.ic_arrow_back, tint = appColors.primary)
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ){
                // The unbounded ripple can spread beyond the small icon's bounds, since the click
                // sits on the icon itself rather than an IconButton.
                BaseIcon(
                    modifier = Modifier.clickable(
                        indication = ripple(bounded = false),
                        onClick = onInfoClicked,
                        interactionSource = remember { MutableInteractionSource() },
                    ),
                    iconId = R.drawable.ic_web_filter_info,
                )
                // The 6 dp start padding is the gap after the info icon.
                Text(
                    text = stringResource(R.string.web_filter),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp),
                    color = appColors.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.bold.subtitle2,
                )
            }
        }
    }
}
