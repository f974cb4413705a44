/*
 * Renders a full-width, centered row with a localized web filter report label followed by an arrow
 * image. A tap on the row is forwarded to the caller's callback, and the label color comes from
 * the palette that AppColor provides.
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
 * The tap target is the full-width row, since clickable comes after fillMaxWidth. The 20dp top
 * padding is applied before clickable, so it lies outside the tap area. With indication = null no
 * press feedback is drawn, and remember keeps one interaction source across recompositions.
 */
@Composable
fun WebFilterReport(onWebFilterReportClicked: () -> Unit) {
    AppColor { appColors ->
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onWebFilterReportClicked
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 4dp end padding keeps a gap between the label and the arrow.
            Text(
                text = stringResource(id = R.string.home_web_filter_report),
                modifier = Modifier.padding(end = 4.dp),
                color = appColors.primaryShadow3,
                style = Type.medium.caption
            )

            BaseImage(imageId = R.drawable.ic_home_arrow_more)
        }
    }
}
