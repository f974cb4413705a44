/*
 * Renders one row of a feature comparison table, with a feature description on the left and two
 * status columns, Mac and iOS, on the right. The public composable gets the theme colors from
 * AppColor and passes its arguments to a private content composable. It feeds the SafesConnect
 * status into the Mac column and the App Store status into the iOS column. The content lays
 * everything out in a ConstraintLayout. The two status boxes each take a quarter of the width and
 * are chained from the right edge, and the optional header texts stretch across the same
 * horizontal bounds as the box beneath them. Each status becomes either the limited_title text, a
 * green check, or a not-checked icon.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeaturePlatformTypes

/**
 * Draws one feature row with a status for Mac (SafesConnect) and one for iOS (App Store). The first
 * row also carries the column titles, and the last one has no bottom divider.
 */
@Composable
fun IosDeviceFeaturesList(
    iosSafesConnect: DeviceFeaturePlatformTypes,
    iosAppStore: DeviceFeaturePlatformTypes,
    contentText: String,
    macTitle: String,
    iosTitle: String,
    isLast: Boolean,
    isFirst: Boolean
) {
    // AppColor hands the current Colors to the lambda, and the row takes onBackground and
    // primaryShadow7 from that object.
    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Parameter names change here: iosSafesConnect becomes the Mac status, iosAppStore
            // becomes the iOS status, and isFirst and isLast become isTitle and isLastItem.
            IosDeviceFeaturesListContent(
                appColors = appColors, isTitle = isFirst,
                macFeatureTitle = macTitle,
                iosFeatureTitle = iosTitle,
                deviceFeature = contentText,
                isLastItem = isLast,
                macStatus = iosSafesConnect,
                iosStatus = iosAppStore
            )
        }
    }
}

/**
 * Row of the iOS device feature comparison list.
 * 
 * Displays comparison information between macOS and iOS devices,
 * showing feature availability status in a constraint layout.
 * 
 * @param isTitle Whether this is a title row
 * @param appColors Color scheme for theming
 * @param deviceFeature Device feature description
 * @param macFeatureTitle macOS feature title text
 * @param iosFeatureTitle iOS feature title text
 * @param isLastItem Whether this is the last item in the list
 * @param macStatus macOS device feature status
 * @param iosStatus iOS device feature status
 */
@Composable
private fun IosDeviceFeaturesListContent(
    isTitle: Boolean,
    appColors: Colors,
    deviceFeature: String,
    macFeatureTitle: String,
    iosFeatureTitle: String,
    isLastItem: Boolean,
    macStatus: DeviceFeaturePlatformTypes,
    iosStatus: DeviceFeaturePlatformTypes,
) {

    // This layout is nested inside the caller's ConstraintLayout, and every reference below
    // belongs to this inner scope.
    ConstraintLayout {

        // All seven references are created on each composition, whether or not their composables
        // are emitted; the one named title is the bottom separator, not a header.
        val (description, checkboxMac, checkboxIos, title, mainTitleMcas, mainTitleIos, divider) = createRefs()

        // The headers and the header divider are emitted only in this branch, but the description
        // and both status boxes anchor to mainTitleMcas and divider in every row.
        if (isTitle) {
            Text(
                text = macFeatureTitle,
                modifier = Modifier
                    .fillMaxWidth(.25f)
                    .padding(vertical = 16.dp)
                    .padding(end = 16.dp)
                    .constrainAs(mainTitleMcas) {
                        // Start and end are pinned to the Mac status box, and fillToConstraints
                        // makes the header as wide as that box, so the centered text sits over the
                        // icon below it.
                        top.linkTo(parent.top)
                        start.linkTo(checkboxMac.start)
                        end.linkTo(checkboxMac.end)
                        width = Dimension.fillToConstraints
                    },
                color = appColors.onBackground,
                textAlign = TextAlign.Center, style = Type.semiBold.body2,
            )

            Text(
                text = iosFeatureTitle,
                modifier = Modifier
                    .fillMaxWidth(.25f)
                    .padding(vertical = 16.dp)
                    .padding(end = 16.dp)
                    .constrainAs(mainTitleIos) {
                        top.linkTo(parent.top)
                        // The iOS header takes the width of the iOS status column, as the macOS
                        // header does with the macOS status column.
                        start.linkTo(checkboxIos.start)
                        end.linkTo(checkboxIos.end)
                        width = Dimension.fillToConstraints
                    },
                color = appColors.onBackground,
                textAlign = TextAlign.Center, style = Type.semiBold.body2,
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 12.dp, end = 12.dp)
                    .constrainAs(divider) {
                        // The divider is placed 1.dp below the Mac header and spans the row inside
                        // 12.dp of padding per side; because background comes after padding,
                        // primaryShadow7 fills only the inner area.
                        top.linkTo(mainTitleMcas.bottom, 1.dp)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    }
                    .background(appColors.primaryShadow7)
            )

        }

        Text(
            text = deviceFeature,
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = 16.dp)
                .padding(start = 8.dp)
                .constrainAs(description) {
                    // Only start is constrained horizontally, so the description hugs the left
                    // edge at its wrapped width, while its top follows the header row.
                    top.linkTo(mainTitleMcas.bottom)
                    start.linkTo(parent.start)
                },
            color = appColors.onBackground,
            textAlign = TextAlign.Center, style = Type.medium.body1,
        )

        // This box takes 25% of the layout width, and its 24.dp top padding pushes the status
        // below the header divider.
        Box(
            modifier = Modifier
                .fillMaxWidth(.25f)
                .padding(top = 24.dp)
                .constrainAs(checkboxMac) {
                    top.linkTo(divider.bottom)
                    // The box is chained to the left of the iOS box, which is pinned to the
                    // parent's end; in a 400 dp wide layout the iOS column covers 300 to 400 dp
                    // and the Mac column 200 to 300 dp.
                    end.linkTo(checkboxIos.start)
                },
            contentAlignment = Alignment.Center
        ) {

            // LIMITED shows the limited_title text, ellipsized if too long, instead of an icon;
            // every other status takes the icon branch.
            if (macStatus == DeviceFeaturePlatformTypes.LIMITED) {
                Text(
                    text = stringResource(de.landavel.safes.profile.R.string.limited_title),
                    style = Type.semiBold.body2,
                    overflow = TextOverflow.Ellipsis
                )
            } else {
                // AVAILABLE picks the green check, and any other non-LIMITED value shows the
                // not-checked icon; tint Unspecified keeps each drawable's own colors, and no
                // content description is given.
                Icon(
                    painter = painterResource(
                        id = if (macStatus == DeviceFeaturePlatformTypes.AVAILABLE) {
                            de.landavel.safes.profile.R.drawable.ic_checked_green
                        } else {
                            de.landavel.safes.profile.R.drawable.ic_not_checked
                        }
                    ),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

        }


        // This box mirrors the Mac box, and its end, pinned to the parent's end, fixes where both
        // status columns sit.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth(.25f)
                .padding(top = 24.dp)
                .constrainAs(checkboxIos) {
                    top.linkTo(divider.bottom)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.Center
        ) {

            // The same three-way mapping as the Mac column is applied to iosStatus.
            if (iosStatus == DeviceFeaturePlatformTypes.LIMITED) {
                Text(
                    text = stringResource(de.landavel.safes.profile.R.string.limited_title),
                    style = Type.semiBold.body2,
                    overflow = TextOverflow.Ellipsis
                )
            } else {
                Icon(
                    painter = painterResource(
                        id = if (iosStatus == DeviceFeaturePlatformTypes.AVAILABLE) {
                            de.landavel.safes.profile.R.drawable.ic_checked_green
                        } else {
                            de.landavel.safes.profile.R.drawable.ic_not_checked
                        }
                    ),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

        }

        // Every row except the last gets a separator at its bottom edge, so adjacent rows are
        // divided by a single line.
        if (!isLastItem) {

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 12.dp, end = 12.dp)
                    .constrainAs(title) {
                        // Only bottom is linked vertically, so the separator follows the row's
                        // lower edge whatever the row's height.
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    }
                    .background(appColors.primaryShadow7)
            )

        }

    }

}
