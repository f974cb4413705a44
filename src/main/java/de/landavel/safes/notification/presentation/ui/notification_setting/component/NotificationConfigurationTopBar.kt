/*
 * Draws a fixed-height top bar for the notification configuration screen, with a back arrow at the
 * start and a title in the middle. Both children sit in one Box, so the title is centred across
 * the full bar width, not the space left after the button. Colours come from the AppColor lambda,
 * and tapping the arrow calls the caller's onBack.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R

/**
 * requiredHeight uses this value, so the bar measures 56 dp whatever height its parent offers.
 */
val AppBarHeight = 56.dp

@Composable
fun NotificationConfigurationTopBar(onBack: () -> Unit) {
    // Background comes before the paddings, so the colour fills all 56 dp; the 16 dp top and
    // bottom padding leave 24 dp of content height.
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(appColors.background)
                .padding(vertical = 16.dp)
                .padding(end = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
                BaseIcon(iconId = de.landavel.safes.base.R.drawable.ic_arrow_back, tint = appColors.primary)
            }

            // The 18 dp end padding narrows the Box, moving its centre, and so this title, 9 dp to
            // the left.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.notification_configuration),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp),
                    color = appColors.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.bold.subtitle2
                )
            }
        }
    }
}
