/*
 * Renders a fixed-width info card for a child's map marker: a header with avatar and name, a
 * divider, then detail rows for last time, address, accuracy and battery. Every detail row pairs
 * an icon with text, and all strings arrive already formatted from the caller. The composable only
 * lays them out and picks a battery icon from the level. Colors come from the palette that
 * AppColor hands to its content lambda as `it`.
 */
package de.landavel.safes.location.presentation.ui.location.component

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.BatteryLevel

/**
 * Takes every display value as a ready string, so time, accuracy and percentage are formatted
 * before this call. The avatar Bitmap is converted with asImageBitmap during composition, so the
 * conversion runs again on each recomposition.
 */
@Composable
fun ChildMarkerInfo(
    name: String,
    avatar: Bitmap,
    address: String,
    accuracy: String,
    lastTime: String,
    batteryPercentage: String,
    batteryLevel: BatteryLevel
) = AppColor {
    // Modifier order matters here. Clip comes first, so the white background and the border are
    // drawn inside the 10dp rounded corners. requiredWidth(200.dp) forces 200dp whatever width the
    // parent offers, so long text wraps instead of widening the card. The final padding(4.dp)
    // insets the content inside the border and background.
    Column(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .wrapContentHeight()
            .requiredWidth(200.dp)
            .border(
                1.dp,
                color = it.primaryShadow1,
                RoundedCornerShape(10.dp)
            )
            .background(Color.White)
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 8.dp)
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription makes screen readers skip the avatar, leaving the name
            // text beside it to identify the child. The clip and border reuse the card's 10dp
            // corner shape.
            Image(
                bitmap = avatar.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .border(
                        1.dp,
                        color = it.primaryShadow1,
                        RoundedCornerShape(10.dp)
                    )
            )
            Text(
                text = name,
                modifier = Modifier.padding(start = 4.dp),
                color = it.primaryShadow1,
                style = Type.semiBold.caption
            )
        }

        // The horizontal padding is applied after fillMaxWidth and height, and Divider paints its
        // color after the modifier chain. The drawn 1dp line is therefore inset 8dp on each side,
        // with 4dp of space above it.
        Divider(
            color = it.primaryShadow7,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .height(1.dp)
                .padding(horizontal = 8.dp)
        )

        // This first detail row uses only top padding to separate it from the divider. The rows
        // after it use 3dp vertical padding instead.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 8.dp)
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            BaseIcon(
                modifier = Modifier,
                iconId = R.drawable.ic_location_time
            )
            // lastTime is shown verbatim, in the muted primaryShadow3 color shared by all detail
            // texts.
            Text(
                text = lastTime,
                modifier = Modifier.padding(start = 4.dp),
                color = it.primaryShadow3,
                style = Type.medium.overline
            )
        }
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Address text is not truncated, so a long address wraps within the 200dp card and
            // makes the card taller.
            BaseIcon(
                modifier = Modifier,
                iconId = R.drawable.ic_location_address
            )
            Text(
                text = address,
                modifier = Modifier.padding(start = 4.dp),
                color = it.primaryShadow3,
                style = Type.medium.overline
            )
        }
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            BaseIcon(
                modifier = Modifier,
                iconId = R.drawable.ic_location_accuracy
            )
            Text(
                text = accuracy,
                modifier = Modifier.padding(start = 4.dp),
                color = it.primaryShadow3,
                style = Type.medium.overline
            )
        }
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // Unknown reuses the low-battery icon, so an unknown level looks the same as a low
            // one. The when expression has no else branch, so any new BatteryLevel value must be
            // mapped here before the code compiles.
            BaseIcon(
                modifier = Modifier,
                iconId = when (batteryLevel) {
                    BatteryLevel.Full -> R.drawable.ic_battery_full
                    BatteryLevel.Half -> R.drawable.ic_battery_half
                    BatteryLevel.Low -> R.drawable.ic_battery_low
                    BatteryLevel.Unknown -> R.drawable.ic_battery_low
                }
            )
            // The percentage uses semiBold overline, while the other detail rows use the medium
            // weight.
            Text(
                text = batteryPercentage,
                modifier = Modifier.padding(start = 4.dp),
                color = it.primaryShadow3,
                style = Type.semiBold.overline
            )
        }
    }
}
