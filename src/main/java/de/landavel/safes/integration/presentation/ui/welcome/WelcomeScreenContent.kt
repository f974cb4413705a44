/*
 * Builds a static list of three feature rows, web activity, location tracking and screen time
 * usage, stacked top-down and each showing an icon beside a label. The caller supplies the palette
 * through `appColors`, and every row takes the same background and text colour from it.
 */
package de.landavel.safes.integration.presentation.ui.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.integration.R

/**
 * Stateless and takes no callbacks, so it recomposes only when `appColors` changes or resources
 * change, for example on a locale switch.
 */
@Composable
fun WelcomeScreenContent(appColors: Colors) {
    // The Column adds no spacing of its own, so the space between rows comes only from each row's
    // 10dp bottom padding.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Background comes before padding in the chain, so the fill covers the padded area too and
        // neighbouring rows meet with no unfilled gap. On a 360dp-wide screen the content area is
        // 360 − 2×32 = 296dp wide.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors.background)
                .padding(horizontal = 32.dp)
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 4dp end padding is the only gap between the icon and its label.
            BaseImage(
                modifier = Modifier.padding(end = 4.dp),
                imageId = R.drawable.ic_web_activity_report
            )
            // The label gets the row width left after the icon. Because the row centres its
            // children vertically, a label that wraps to two lines keeps the icon centred beside
            // it.
            Text(
                text = stringResource(id = R.string.web_activity_description),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle2
            )
        }

        // Same layout as the first row. Only the icon and label resources differ, so a change to
        // the styling has to be made in all three rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors.background)
                .padding(horizontal = 32.dp)
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseImage(
                modifier = Modifier.padding(end = 4.dp),
                imageId = R.drawable.ic_location_tracking
            )
            Text(
                text = stringResource(id = R.string.location_tracking),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle2
            )
        }

        // This is the last row, and its 10dp bottom padding also sets the space below the list.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors.background)
                .padding(horizontal = 32.dp)
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseImage(
                modifier = Modifier.padding(end = 4.dp),
                imageId = R.drawable.ic_smart_rule
            )
            // The label uses the same colour and style as the other rows, so all three read as one
            // group.
            Text(
                text = stringResource(id = R.string.screen_time_usage),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle2
            )
        }

    }
}
