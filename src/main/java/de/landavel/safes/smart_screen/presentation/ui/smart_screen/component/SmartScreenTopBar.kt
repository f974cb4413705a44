/*
 * Draws the smart screen's fixed-height top bar. It has a back button pinned to the start edge
 * and, centered over the bar, a clickable info icon followed by a bold title. Both actions are
 * passed in as callbacks. Colors come from the appColors value that AppColor hands to its content.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component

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

import de.landavel.safes.base.R as BaseR
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R

/**
 * Applied through requiredHeight, so the bar keeps this height even if the parent offers other
 * constraints.
 */
private val AppBarHeight = 56.dp

@Composable
internal fun SmartScreenTopBar(
    onBack: () -> Unit,
    onInfoClicked: () -> Unit,
) {
    // The 16 dp of vertical padding on each side leaves 24 dp of the 56 dp height for the
    // children. The 18 dp end padding trims only one side, so the centered row sits 9 dp toward
    // the start of the bar's true center.
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(color = appColors.background)
                .padding(vertical = 16.dp)
                .padding(end = 18.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Children are aligned one by one, so the row is centered over the whole padded width,
            // not over the space left beside the back button.
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart),
            ) {
                BaseIcon(iconId = BaseR.drawable.ic_arrow_back, tint = appColors.primary)
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the icon, not the title, opens the info action.
                BaseIcon(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onInfoClicked,
                    ),
                    iconId = R.drawable.ic_smart_screen_info,
                )
                // The 6 dp start padding separates the title from the info icon.
                Text(
                    text = stringResource(R.string.smart_screen),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp),
                    style = Type.bold.subtitle2,
                    color = appColors.onBackground,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
