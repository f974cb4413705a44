/*
 * Draws one row of a device feature comparison list in a ConstraintLayout, using the AppColor
 * scope's colours. The row has an optional header with its own divider, a feature label on the
 * left, a status marker on the right and a divider under the row. The header appears only when
 * isTitle is true, and the bottom divider is left out when isLastItem is true. The status shows
 * the LIMITED text for LIMITED, a green check for AVAILABLE, and a not-checked icon for any other
 * value.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeaturePlatformTypes

@Composable
fun DeviceFeaturesItem(
    isTitle: Boolean,
    features: String,
    featuresTitle: String,
    isLastItem: Boolean,
    featureStatus: DeviceFeaturePlatformTypes
) {
    AppColor { appColors ->

    ConstraintLayout {
        // All six references are created on every composition, but when isTitle is false nothing
        // is constrained to titleText or titleDivider.
        val (
            divider,
            featureText,
            statusText,
            bottomDivider,
            titleText,
            titleDivider
        ) = createRefs()

        if (isTitle) {

            Text(
                text = featuresTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .padding(start = 16.dp)
                    .constrainAs(titleText) {
                        // Linking both start and end with fillMaxWidth makes the header span the
                        // row, so the centred text sits 8dp right of true centre because of the
                        // 16dp start padding.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = appColors.onBackground,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body2
            )

            // Padding comes after height(1.dp) and before background, so the coloured line is
            // inset 12dp on each side while the Divider still fills the width.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 12.dp, end = 12.dp)
                    .constrainAs(titleDivider) {
                        top.linkTo(titleText.bottom)
                    }
                    .background(appColors.primaryShadow7),
            )
        }

        Text(
            text = features,
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = 16.dp)
                .padding(start = 48.dp)
                .constrainAs(featureText) {
                    // The label hangs from the header's bottom and is pinned to the parent's
                    // bottom, so its 16dp vertical padding sets the row height.
                    top.linkTo(titleText.bottom)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            color = appColors.onBackground,
            textAlign = TextAlign.Center,
            style = Type.medium.body1
        )

        // Don't display the last divider
        if (isLastItem.not()) {
            // The 40dp padding placed before background insets this line further than the header
            // divider.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 40.dp, end = 40.dp)
                    .constrainAs(bottomDivider) {
                        // Only the bottom edge is constrained, and fillMaxWidth fixes the
                        // horizontal extent.
                        bottom.linkTo(parent.bottom)
                    }
                    .background(appColors.primaryShadow7),
            )
        }

        Box(
            modifier = Modifier
                .padding(top = 24.dp, end = 48.dp)
                .constrainAs(statusText) {
                    // With the header present, the 24dp top padding puts the marker 24dp under the
                    // header divider, aligned with the label's right edge area.
                    top.linkTo(titleDivider.bottom)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.TopStart
        ) {
            if (featureStatus == DeviceFeaturePlatformTypes.LIMITED) {
                Text(
                    text = stringResource(R.string.limited_title),
                    style = Type.semiBold.body2
                )
            } else {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                Icon(
                    painter = painterResource(
                        if (featureStatus == DeviceFeaturePlatformTypes.AVAILABLE)
                            R.drawable.ic_checked_green else
                            R.drawable.ic_not_checked
                    ),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
    }
    }
}
