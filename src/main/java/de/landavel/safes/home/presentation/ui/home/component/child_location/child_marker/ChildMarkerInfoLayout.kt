/*
 * Lays out the info card for a child's map marker inside an existing ConstraintLayout. The
 * function takes a ConstraintLayoutScope, strings that arrive already formatted, an avatar bitmap
 * and a battery level. It draws nothing when called; instead it returns a composable lambda that
 * the owning ConstraintLayout must invoke. Each child is constrained to the parent or to a
 * sibling's reference. Together they form a chain from the avatar down to the last-seen time, with
 * the battery icon and percentage pinned to the right edge.
 */
package de.landavel.safes.home.presentation.ui.home.component.child_location.child_marker

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.BatteryLevel

/**
 * The returned lambda captures every argument, and no text is reformatted here, so changes to
 * wording or units belong to the caller.
 */
fun ChildMarkerInfoLayoutScope(
    scope: ConstraintLayoutScope,
    emitHelpers: () -> Unit,
    avatar: Bitmap,
    appColors: Colors,
    name: String,
    address: String,
    accuracy: String,
    deviceName: String,
    lastTime: String,
    batteryLevel: BatteryLevel,
    batteryPercentage: String,
): @Composable () -> Unit =
    {
        with(scope) {
            // Destructures one reference per child composable below, eleven in total. A new child
            // needs its own name here before it can use constrainAs.
            val (
                markerLogoRef,
                markerNameRef,
                addressIconRef,
                markerAddressRef,
                accuracyIconRef,
                accuracyRef,
                deviceIconRef,
                deviceRef,
                markerLastTimeRef,
                batteryIconRef,
                batteryPercentageRef
            ) = createRefs()

            // With both top and bottom linked to the parent, ConstraintLayout centres the avatar
            // vertically at the default bias. Padding comes before constrainAs, so the constrained
            // box is 32dp plus 12dp above and below, 56dp tall.
            Image(
                modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .constrainAs(markerLogoRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                bitmap = avatar.asImageBitmap(),
                contentDescription = null
            )

            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .constrainAs(markerNameRef) {
                        // This aligns to the top of the avatar's padded box, so the name starts
                        // 12dp above the visible avatar circle.
                        top.linkTo(markerLogoRef.top)
                        start.linkTo(markerLogoRef.end)
                    },
                text = name,
                style = Type.semiBold.subtitle1,
                color = appColors.primaryShadow2
            )

            BaseIcon(
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp)
                    .constrainAs(addressIconRef) {
                        // This anchors to the bottom of the avatar's padded box, so the gap below
                        // the visible avatar is its 12dp bottom padding plus this 8dp.
                        top.linkTo(markerLogoRef.bottom)
                        start.linkTo(markerLogoRef.start)
                    },
                iconId = R.drawable.ic_address,
            )

            Text(
                modifier = Modifier
                    .padding(start = 4.dp, top = 8.dp)
                    .constrainAs(markerAddressRef) {
                        top.linkTo(addressIconRef.top)
                        start.linkTo(addressIconRef.end)
                    },
                text = address,
                style = Type.medium.subtitle2,
                color = appColors.primaryShadow3
            )

            BaseIcon(
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                    )
                    .constrainAs(accuracyIconRef) {
                        // This starts at parent.start, while the address icon starts at the
                        // avatar's start. The avatar is linked to parent.start, so both icons line
                        // up at the same x.
                        top.linkTo(markerAddressRef.bottom)
                        start.linkTo(parent.start)
                    },
                iconId = R.drawable.ic_accuracy,
            )

            Text(
                modifier = Modifier
                    .padding(start = 4.dp, top = 6.dp)
                    .constrainAs(accuracyRef) {
                        top.linkTo(accuracyIconRef.top)
                        start.linkTo(accuracyIconRef.end)
                    },
                text = accuracy,
                style = Type.medium.subtitle2,
                color = appColors.primaryShadow3
            )

            BaseIcon(
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        bottom = 12.dp
                    )
                    .constrainAs(deviceIconRef) {
                        // The 12dp bottom padding enlarges this icon's box and leaves space below
                        // it.
                        top.linkTo(accuracyRef.bottom)
                        start.linkTo(parent.start)
                    },
                iconId = R.drawable.ic_device,
            )

            Text(
                modifier = Modifier
                    .padding(start = 4.dp, top = 8.dp)
                    .constrainAs(deviceRef) {
                        top.linkTo(deviceIconRef.top)
                        start.linkTo(deviceIconRef.end)
                    },
                text = deviceName,
                style = Type.medium.caption,
                color = appColors.primaryShadow3
            )


            Text(
                modifier = Modifier
                    .padding(start = 4.dp, top = 8.dp)
                    .constrainAs(markerLastTimeRef) {
                        // The last-seen time hangs under the device name and shares its start
                        // edge, so it stays in that text column.
                        top.linkTo(deviceRef.bottom)
                        start.linkTo(deviceRef.start)
                    },
                text = lastTime,
                style = Type.medium.caption,
                color = appColors.primaryShadow4
            )

            BaseIcon(
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 12.dp)
                    .constrainAs(batteryIconRef) {
                        // The icon's top matches the device text's top, and its end sits on the
                        // parent's end with 12dp end padding.
                        top.linkTo(deviceRef.top)
                        end.linkTo(parent.end)
                    },

                iconId = when (batteryLevel) {
                    BatteryLevel.Full -> R.drawable.ic_battery_full
                    BatteryLevel.Low -> R.drawable.ic_battery_low
                    BatteryLevel.Half -> R.drawable.ic_battery_half
                    BatteryLevel.Unknown -> R.drawable.ic_battery_low
                }
            )

            Text(
                modifier = Modifier
                    .padding(top = 6.dp, end = 4.dp)
                    .constrainAs(batteryPercentageRef) {
                        // The percentage is chained leftward from the icon's start, so its right
                        // edge sits 4dp from the icon whatever its length.
                        top.linkTo(batteryIconRef.top)
                        end.linkTo(batteryIconRef.start)
                    },
                text = batteryPercentage,
                style = Type.medium.caption,
                color = appColors.primaryShadow4
            )
        }

    }
