/*
 * Renders a 300dp-wide info card for a child's map marker. The avatar and name form the header,
 * followed by rows for address, location accuracy and device name, each an icon then its text. The
 * last-seen time and the battery reading sit at the card's end edge. A ConstraintLayout hangs each
 * row from the bottom of the row above, so reordering rows means rewiring those links.
 */
package de.landavel.safes.home.presentation.ui.home.component.child_location.child_marker

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.location.domain.model.BatteryLevel

/**
 * All values arrive as display-ready strings, and battery level is used only as the battery icon's
 * content description through its toString.
 */
@Composable
fun ChildMarkerInfo(
    name: String,
    avatar: Bitmap,
    address: String,
    accuracy: String,
    deviceName: String,
    lastTime: String,
    batteryPercentage: String,
    batteryLevel: BatteryLevel,
) {
    // AppColor hands its palette to the lambda, and only the background colour is used. Clipping
    // comes before the background so that the fill follows the 16dp rounded corners.
    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .width(300.dp)
                .wrapContentHeight()
                .background(color = appColors.background)
        ) {
            // Each destructured reference is bound to exactly one child through constrainAs below,
            // so adding or removing a child means editing this list too.
            val (
                avatarImage,
                nameText,
                addressIcon,
                childAddress,
                accuracyIcon,
                accuracyText,
                deviceIcon,
                deviceNameText,
                lastTimeText,
                batteryIcon,
                batteryText,
            ) = createRefs()

            // No size modifier is set, so the avatar's drawn size comes from the bitmap and
            // decides the header's height.
            Image(
                bitmap = avatar.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.constrainAs(avatarImage) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )

            Text(
                text = name,
                modifier = Modifier.constrainAs(nameText) {
                    // Linking both top and bottom to the avatar centres the name vertically
                    // against it.
                    start.linkTo(avatarImage.end)
                    top.linkTo(avatarImage.top)
                    bottom.linkTo(avatarImage.bottom)
                }
            )

            // Address row sits below the avatar
            Icon(
                imageVector = Icons.Filled.LocationOn,
                contentDescription = null,
                modifier = Modifier.constrainAs(addressIcon) {
                    // The address row starts under the avatar rather than the name, so the header
                    // height follows the avatar.
                    top.linkTo(avatarImage.bottom)
                    start.linkTo(parent.start)
                }
            )

            Text(
                text = address,
                modifier = Modifier.constrainAs(childAddress) {
                    start.linkTo(addressIcon.end)
                    top.linkTo(addressIcon.top)
                }
            )

            // Accuracy row sits below the address
            Icon(
                imageVector = Icons.Filled.Place,
                contentDescription = null,
                modifier = Modifier.constrainAs(accuracyIcon) {
                    // This row hangs from the address text, not its icon, so a wrapped multi-line
                    // address pushes the accuracy row down.
                    top.linkTo(childAddress.bottom)
                    start.linkTo(parent.start)
                }
            )

            Text(
                text = accuracy,
                modifier = Modifier.constrainAs(accuracyText) {
                    start.linkTo(accuracyIcon.end)
                    top.linkTo(accuracyIcon.top)
                }
            )

            Icon(
                imageVector = Icons.Filled.Phone,
                contentDescription = null,
                modifier = Modifier.constrainAs(deviceIcon) {
                    // Like the accuracy row, the device row follows the accuracy text's bottom, so
                    // growth in any earlier row moves it down.
                    top.linkTo(accuracyText.bottom)
                    start.linkTo(parent.start)
                }
            )

            Text(
                text = deviceName,
                modifier = Modifier.constrainAs(deviceNameText) {
                    start.linkTo(deviceIcon.end)
                    top.linkTo(deviceIcon.top)
                }
            )

            Text(
                text = lastTime,
                modifier = Modifier.constrainAs(lastTimeText) {
                    // The end and avatar-top links put the time on the header line, across from
                    // the name.
                    end.linkTo(parent.end)
                    top.linkTo(avatarImage.top)
                }
            )

            // Battery info is aligned to the end, on the device name row
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = batteryLevel.toString(),
                modifier = Modifier.constrainAs(batteryIcon) {
                    // Linking to the device name's top puts the battery icon on the device row,
                    // pinned to the end edge.
                    end.linkTo(parent.end)
                    top.linkTo(deviceNameText.top)
                }
            )

            Text(
                text = batteryPercentage,
                modifier = Modifier.constrainAs(batteryText) {
                    // The percentage ends at the icon's start, so it reads just before the icon
                    // and moves with it.
                    end.linkTo(batteryIcon.start)
                    top.linkTo(batteryIcon.top)
                }
            )
        }
    }
}
