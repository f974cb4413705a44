/*
 * Shows a centred row with a caption label and a trailing arrow icon, and calls
 * onAppMonitoringReport when anywhere in the row is tapped.
 */
package de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
 * The callback is passed straight to clickable, so each tap invokes it once and no state is kept
 * here.
 */
@Composable
fun ViewAppMonitoringReport(onAppMonitoringReport: () -> Unit) {
    AppColor { appColors ->
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onAppMonitoringReport,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 4dp end padding leaves the gap between the label and the arrow. The Row centres
            // both children horizontally and vertically.
            Text(
                text = stringResource(id = R.string.home_app_monitoring_report),
                modifier = Modifier.padding(end = 4.dp),
                color = appColors.primaryShadow3,
                style = Type.medium.caption,
            )

            // The arrow sits inside the clickable Row, so tapping it fires the same callback as
            // tapping the label.
            BaseImage(imageId = R.drawable.ic_home_arrow_more)
        }
    }
}
