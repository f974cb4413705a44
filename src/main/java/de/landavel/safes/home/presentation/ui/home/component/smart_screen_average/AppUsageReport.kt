/*
 * Draws a full-width, centered row with a caption and a trailing arrow image, and calls the
 * caller's callback when the row is tapped, without a ripple. The row is built inside the lambda
 * given to AppColor, which supplies the appColors value used for the text color.
 */
package de.landavel.safes.home.presentation.ui.home.component.smart_screen_average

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

@Composable
fun AppUsageReport(
    onAppUsageReportClicked: () -> Unit
) = AppColor { appColors ->
    val interactionSource = remember { MutableInteractionSource() }
    // Padding is applied before clickable, so the 16dp above the row is not part of the tap area,
    // while the full width is.
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null, // disable ripple
                onClick = onAppUsageReportClicked
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4dp end padding is the only gap between the caption and the arrow image.
        Text(
            text = stringResource(id = R.string.home_app_usage_report),
            modifier = Modifier.padding(end = 4.dp),
            color = appColors.primaryShadow3,
            style = Type.medium.caption,
        )
        BaseImage(imageId = R.drawable.ic_home_arrow_more)
    }
}
