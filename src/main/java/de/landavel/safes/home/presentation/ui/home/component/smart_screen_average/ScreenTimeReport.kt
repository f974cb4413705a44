/*
 * Renders a tappable screen-time link as a centered row with the screen-time label followed by an
 * arrow icon. The label takes its color from the set that AppColor hands to its content, and a tap
 * anywhere on the row calls the supplied callback.
 */
package de.landavel.safes.home.presentation.ui.home.component.smart_screen_average

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R

/**
 * The default callback is empty, so a tap does nothing unless the caller passes its own handler.
 */
@Composable
fun ScreenTimeReport(
    modifier: Modifier = Modifier,
    onScreenTimeReportClicked: () -> Unit = {

    },
) {
    // The caller's modifier comes first in the chain, so any padding it adds lies outside the
    // clickable area.
    AppColor { appColors ->
        Row(
            // No ripple: the whole row acts as a plain tap target
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onScreenTimeReportClicked
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {

            // The 4 dp end padding keeps the label from touching the arrow after it.
            Text(
                modifier = Modifier.padding(end = 4.dp),
                text = stringResource(id = R.string.home_screen_time),
                color = appColors.primaryShadow3,
                style = Type.medium.caption,
            )

            BaseImage(imageId = R.drawable.ic_home_arrow_more)
        }
    }
}
