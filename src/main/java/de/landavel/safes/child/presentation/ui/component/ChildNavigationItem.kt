/*
 * Draws one fixed-size card for a child and, if there is one, its device, with a round avatar
 * overlapping the card's top-left corner. When `device` is present the card shows the battery
 * level, device name and last-online time. When it is absent the card shows a "not paired" notice
 * and a pair-code button instead. The same null check picks the tap target: `onClick` receives the
 * device id, while `onAddDeviceClick` receives the child id. All tinted colours come from the
 * palette that `AppColor` passes into its content lambda.
 */
package de.landavel.safes.child.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R
import de.landavel.safes.child.domain.model.ChildAndDevice

/**
 * Composable with no state of its own; the two callbacks run only from click handlers and never
 * during composition.
 */
@Composable
fun ChildNavigationItem(
    childAndDevice: ChildAndDevice,
    onClick: (id: String) -> Unit,
    onAddDeviceClick: (childId: String) -> Unit,
) {
    AppColor { colors ->
        Box(modifier = Modifier.wrapContentSize()) {
            // Modifier order matters here: the 6dp horizontal padding comes before the required
            // size, so the white rounded area is exactly 170x100dp and the gaps stay outside the
            // clip. The border is always drawn, but it is transparent unless the device is marked
            // default, so the layout does not change between the two cases.
            Column(modifier = Modifier
                .padding(horizontal = 6.dp)
                .requiredHeight(100.dp)
                .requiredWidth(170.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .border(
                    width = 1.dp,
                    color = if (childAndDevice.device?.default == true) colors.primaryShadow2 else Color.Transparent,
                    shape = RoundedCornerShape(10.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = true,
                    onClick = remember(childAndDevice, onAddDeviceClick, onClick) {
                        {
                            // Whole-card tap routing: with no device it behaves like the pair
                            // button below, otherwise it opens the device. The lambda is
                            // remembered with childAndDevice and both callbacks as keys, so a
                            // change to any of them replaces it.
                            if (childAndDevice.device == null) {
                                onAddDeviceClick(childAndDevice.child.childId)
                            } else {
                                onClick(childAndDevice.device.deviceId)
                            }
                        }
                    }
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The 24dp top padding clears the avatar. That box is 40dp tall and shifted 20dp
                // upward, so its bottom sits 20dp below the card top, leaving a 4dp gap above the
                // name.
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) gives the name all width not taken by the battery icon and text,
                    // keeping those at the row's end and ellipsizing a long name.
                    Text(
                        text = childAndDevice.child.name,
                        color = colors.primary,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                        style = Type.medium.caption
                    )
                    // The battery indicator appears only when both the device and its percentage
                    // are non-null. The icon buckets are 0–20 low, 21–50 half and 51–100 full. Any
                    // other value uses the low icon, for example 35 gives half while -5 or 120
                    // gives low.
                    childAndDevice.device?.lastBatteryPercentage?.let { lastBatteryPercentage ->
                        BaseIcon(
                            modifier = Modifier.size(width = 10.dp, height = 6.dp),
                            iconId = when (lastBatteryPercentage) {
                                in 0..20 ->  R.drawable.ic_battery_low
                                in 21..50 ->  R.drawable.ic_battery_half
                                in 51..100 -> R.drawable.ic_battery_full
                                else -> R.drawable.ic_battery_low
                            }
                        )
                        // The label prints the raw number without clamping, so 120 is shown as
                        // "120%" next to the low icon.
                        Text(
                            text = "$lastBatteryPercentage%",
                            color = colors.primaryShadow3,
                            modifier = Modifier.padding(start = 4.dp),
                            style = Type.medium.caption
                        )
                    }
                }
                // This branch mirrors the click routing above: device details when paired, the
                // unpaired notice and pair button otherwise.
                if (childAndDevice.device != null) {
                    Row(
                        modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        BaseIcon(
                            iconId = R.drawable.ic_child_nav_device
                        )
                        Text(
                            text = childAndDevice.device.deviceName,
                            color = colors.primaryShadow3,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.padding(start = 4.dp),
                            style = Type.medium.caption
                        )
                    }
                    // The last-online row is omitted entirely when lastOnline is null. When
                    // parseRelativeDate returns null, the icon still shows beside empty text.
                    childAndDevice.device.lastOnline?.let {
                        Row(
                            modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            BaseIcon(
                                iconId = R.drawable.ic_last_online
                            )
                            Text(
                                text = DateUtil.parseRelativeDate(it)
                                    ?: "",
                                color = colors.primaryShadow3,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.padding(start = 4.dp),
                                style = Type.medium.caption
                            )
                        }
                    }
                } else {
                    // The unpaired notice is centred across the full card width and tinted with
                    // the palette's error colour for both icon and text.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp, bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        BaseIcon(
                            iconId = R.drawable.ic_nav_no_device,
                            modifier = Modifier.padding(horizontal = 4.dp),
                            tint = colors.error
                        )
                        Text(
                            text = stringResource(id = R.string.not_paired_yet),
                            color = colors.error,
                            style = Type.medium.caption
                        )
                    }
                    // The pair button has its own clickable, placed after clip and background and
                    // before padding, so the ripple and tap area cover the padded rounded shape.
                    // Both this button and the surrounding card call onAddDeviceClick with the
                    // child id when there is no device.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.CenterHorizontally)
                            .clip(RoundedCornerShape(5.dp))
                            .background(colors.primaryShadow2)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(),
                                enabled = true,
                                onClick = remember(onAddDeviceClick, childAndDevice) {
                                    { onAddDeviceClick(childAndDevice.child.childId) }
                                }
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.child_management_generate_pair_code),
                            color = colors.primaryShadow7,
                            style = Type.medium.caption
                        )
                    }
                }
            }

            // The avatar box is declared after the card, so it is drawn on top. It is 40dp square
            // and offset 18dp right and 20dp up from the card's top-left, so half of it overhangs
            // the card.
            Box(
                modifier = Modifier
                    .requiredSize(40.dp)
                    .offset(x = 18.dp, y = (-20).dp)
                    .align(Alignment.TopStart),
                contentAlignment = Alignment.Center
            ) {
                // A null avatar is passed as an empty string. The same child avatar drawable
                // serves as both the loading placeholder and the error image, and the grey
                // circular border frames it against the white card.
                BaseAsyncImage(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(CircleShape)
                        .background(colors.primaryShadow7)
                        .border(1.dp, Color(0xFFE8E8E8), CircleShape),
                    url = childAndDevice.child.avatar.orEmpty(),
                    placeHolderId = R.drawable.ic_child_avatar,
                    errorId = R.drawable.ic_child_avatar
                )
                // The student badge is 16dp, sits at the avatar's top-end corner and is pushed 6dp
                // right and 4dp down. The 3.5dp inner padding comes after the background and
                // border, leaving a 9dp icon inside the coloured circle.
                if (childAndDevice.child.student) {
                    BaseIcon(
                        iconId = R.drawable.ic_student,
                        modifier = Modifier
                            .requiredSize(16.dp)
                            .align(Alignment.TopEnd)
                            .offset(x = 6.dp, y = 4.dp)
                            .clip(CircleShape)
                            .background(colors.primaryShadow1)
                            .border(1.dp, color = Color.White, shape = CircleShape)
                            .padding(3.5.dp)
                    )
                }
            }
        }
    }
}
