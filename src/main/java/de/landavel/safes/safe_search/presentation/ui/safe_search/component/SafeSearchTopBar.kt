/*
 * Draws a fixed-height top bar for the safe search screen, with a back button pinned to the start
 * edge and, centered in the bar, a tappable info icon followed by the title. AppColor passes its
 * Colors into the content lambda, which supplies the background, tint and text colors. Both click
 * handlers go straight to the caller's callbacks, so the bar keeps no state beyond one remembered
 * interaction source.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.Row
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
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.R

/**
 * Used with requiredHeight, so the bar stays 56dp even when the parent offers a shorter or taller
 * slot.
 */
private val AppBarHeight = 56.dp

@Composable
fun SafeSearchTopBar(
    onBack: () -> Unit,
    onInfoClicked: () -> Unit,
) {
    AppColor { appColors: Colors ->
        Box(modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(AppBarHeight)
            .background(appColors.background)
            .padding(vertical = 16.dp, horizontal = 0.dp)
            .padding(end = 18.dp), contentAlignment = Alignment.Center) {
            // The button and the Row share one Box, so the Row centers on the Box's padded width
            // rather than on the space after the button; the 18dp end padding moves that center
            // 9dp toward the start.
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart),
            ) {
                BaseIcon(
                    iconId = de.landavel.safes.base.R.drawable.ic_arrow_back,
                    tint = appColors.primary,
                )
            }

            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Remembered so the ripple's press state survives recomposition instead of being
                // recreated each time.
                val interactionSource = remember { MutableInteractionSource() }

                // Only the icon is clickable, not the title, and the unbounded ripple can draw
                // past the icon's bounds.
                BaseIcon(
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false),
                        onClick = onInfoClicked,
                    ),
                    iconId = R.drawable.ic_safe_search_info
                )

                // The 6dp start padding is the only gap between the icon and the title.
                Text(
                    text = stringResource(R.string.safe_search),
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
