/*
 * Draws the top bar of the safe search configuration screen: a back button pinned to the start
 * edge and, centered in the bar, an info icon followed by the screen title. Both actions are
 * callbacks passed in by the caller, and the bar's colors come from the scheme that AppColor hands
 * to its content.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Row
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
 * Fixed bar height; the 16dp vertical padding below is applied after it, so the content area
 * inside is 56 - 32 = 24dp tall while the background still fills all 56dp.
 */
private val AppBarHeight = 56.dp

@Composable
fun SafeSearchConfigurationTopBar(
    onBack: () -> Unit,
    onInfoClicked: () -> Unit
) {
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
            // Aligned to CenterStart, so it stays at the start edge however wide the centered row
            // is; the 18dp end padding shrinks only the end side, so the row is centered within
            // the width minus 18dp.
            IconButton(
                modifier = Modifier.align(Alignment.CenterStart),
                onClick = onBack
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = null,
                    tint = colors.primary
                )
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the info icon reacts to taps, not the title; remember keeps one interaction
                // source across recompositions so the ripple state is not reset.
                BaseIcon(
                    iconId = R.drawable.ic_safe_search_info,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onInfoClicked
                    )
                )
                // The 6dp start padding is the gap between the info icon and the title.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp),
                    text = stringResource(id = R.string.safe_search),
                    color = colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.bold.subtitle2
                )
            }
        }
    }
}
