/*
 * Draws the centred heading row for the latest-apps-activity section: an icon followed by a bold
 * localized label. The label's tint comes from the colors object that AppColor hands to its
 * lambda. It takes no parameters, so only resources and theme change how it looks.
 */
package de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R

@Composable
fun LatestAppsActivityTitle() {

    // The colors value exists only inside this lambda, so the label's color must be read here.
    AppColor { colors ->
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            Arrangement.Center,
            Alignment.CenterVertically
        ) {
            // There is no spacer between the icon and the label in this row.
            BaseImage(
                imageId = R.drawable.ic_latest_apps_activity
            )
            Text(
                text = stringResource(id = R.string.home_latest_apps_activity),
                style = Type.bold.subtitle1,
                color = colors.primaryShadow1,
            )
        }
    }
}
