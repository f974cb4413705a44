/*
 * Draws a centered row with a caption label and a trailing arrow image, and passes taps on the row
 * to the callback the caller supplies.
 */
package de.landavel.safes.home.presentation.ui.home.component.web_surf_activity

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
 * The whole row is the tap target, and its only local state is the remembered interaction source.
 */
@Composable
fun SafeSearchReport(
    onSafeSearchReportClicked: () -> Unit
) {
    AppColor { appColors ->
        val interactionSource = remember {
            MutableInteractionSource()
        }

        // Padding comes before clickable, so the 20 dp top gap is outside the tappable area, while
        // fillMaxWidth makes the full width tappable.
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onSafeSearchReportClicked
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Arrangement.Center keeps the label and arrow centered together, with the 4 dp end
            // padding as their only gap.
            Text(
                modifier = Modifier
                    .padding(end = 4.dp),
                text = stringResource(id = R.string.home_safe_search_report),
                style = Type.medium.caption,
                color = appColors.primaryShadow3
            )

            // The arrow has no click handler of its own, so taps on it reach the row's clickable.
            BaseImage(
                imageId = R.drawable.ic_home_arrow_more
            )
        }
    }
}
