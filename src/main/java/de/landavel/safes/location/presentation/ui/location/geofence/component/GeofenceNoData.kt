/*
 * Shows the empty state for the geofence list: a centered title and description, plus a full-width
 * add button pinned to the bottom of the screen. Colors come from the Colors value that AppColor
 * passes into its lambda. The caller owns both inputs: button clicks go to onAddClick, and
 * schoolLimited set to true removes the button.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R

@Composable
fun GeofenceNoData(onAddClick: () -> Unit, schoolLimited: Boolean) {
    AppColor { appColors: Colors ->
        Box(modifier = Modifier.fillMaxSize()) {
            // wrapContentSize shrinks the column to its texts, so align(Center) places the whole
            // block in the middle of the Box.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title and description differ only in string, color shade and style; each has 8dp
                // padding on every side.
                Text(
                    text = stringResource(id = R.string.geofence_no_data_title),
                    modifier = Modifier.padding(
                        8.dp
                    ),
                    color = appColors.primaryShadow1,
                    textAlign = TextAlign.Center,
                    style = Type.semiBold.subtitle1
                )
                Text(
                    text = stringResource(id = R.string.geofence_no_data_desc),
                    modifier = Modifier.padding(
                        8.dp
                    ),
                    color = appColors.primaryShadow3,
                    textAlign = TextAlign.Center,
                    style = Type.medium.caption
                )
            }
            // The add button is hidden when adding is limited
            if (!schoolLimited) {
                // Padding is applied before fillMaxWidth, so the button spans the width minus 16dp
                // per side (a 360dp screen gives 328dp).
                BaseButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = AppConstants.mainBottomPadding)
                        .fillMaxWidth(),
                    onClick = onAddClick
                ) {
                    // Only the label is set here, so it uses the default text style, not the Type
                    // styles used above.
                    Text(text = stringResource(id = R.string.geofence_add))
                }
            }
        }
    }
}
