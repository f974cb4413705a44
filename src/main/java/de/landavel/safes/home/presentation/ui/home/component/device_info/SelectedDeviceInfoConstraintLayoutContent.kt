/*
 * Draws the selected child's device card inside a ConstraintLayout scope supplied by the caller: a
 * centred column with the child's phone label, last-seen text and battery status, with a support
 * icon and a messages icon placed around it. All data and callbacks are fixed when the class is
 * built. Invoking the instance as a composable creates three refs, constrains the column with
 * defaultConstraints, and places each icon with constraints built from the column's ref. It can
 * only be invoked where its ConstraintLayoutScope is active, because createRefs and constrainAs
 * come from that scope.
 */
package de.landavel.safes.home.presentation.ui.home.component.device_info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.domain.model.BatteryLevel
import de.landavel.safes.home.R

/**
 * Holds everything one card draws; the nullable last-seen and battery percentage values fall back
 * to a "-" placeholder instead of being hidden.
 */
class SelectedDeviceInfoConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val modifier: Modifier,
    private val onSupportClick: () -> Unit,
    private val onMessagesClick: () -> Unit,
    private val hasNewMessage: Boolean,
    private val childName: String,
    private val appColors: Colors,
    private val childLastSeen: String?,
    private val childBatteryLevel: BatteryLevel?,
    private val childBatteryPercentage: Int?
) {

    /**
     * As an operator invoke, an instance is called like a function from ConstraintLayout content,
     * and with(scope) brings createRefs and constrainAs into reach for the body.
     */
    @Composable
    operator fun invoke(): Unit = with(scope) {
        // The destructuring takes three refs, one for each element constrained below; the names
        // alone decide which ref goes to which element.
        val (
            supportImgRef,
            columnRef,
            messagesImgRef
        ) = createRefs()

        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .constrainAs(columnRef, defaultConstraints()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BaseImage(
                    imageId = R.drawable.ic_home_child_location,
                )
                Text(
                    text = stringResource(R.string.child_phone, childName),
                    color = appColors.primaryShadow1,
                    style = Type.bold.subtitle1,
                )
            }
            // IntrinsicSize.Min caps the row at its tallest child's minimum height, so the
            // divider's fillMaxHeight matches the text height instead of growing unbounded.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null last-seen value shows "-", so the divider always has text on its left.
                Text(
                    text = childLastSeen ?: "-",
                    color = appColors.primaryShadow1,
                    style = Type.medium.caption,
                )

                // Draws a 1dp vertical separator with 8dp of space on each side, stretched to the
                // row height.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 8.dp)
                        .width(1.dp),
                    color = appColors.primaryShadow6
                )

                // The battery icon appears only when a level is known; the percentage text below
                // is still drawn either way.
                childBatteryLevel?.let {
                    val batterIcon = when (it) {
                        BatteryLevel.Full -> de.landavel.safes.location.R.drawable.ic_battery_full
                        BatteryLevel.Half -> de.landavel.safes.location.R.drawable.ic_battery_half
                        // Unknown shares the low icon, so an Unknown level looks the same as Low
                        // to the user.
                        BatteryLevel.Low, BatteryLevel.Unknown -> de.landavel.safes.location.R.drawable.ic_battery_low
                    }
                    BaseIcon(
                        modifier = Modifier.size(
                            width = 14.dp,
                            height = 8.dp
                        ),
                        iconId = batterIcon,
                    )
                }

                // A percentage of 42 renders as "42%", and null renders as "-".
                androidx.compose.material.Text(
                    text = childBatteryPercentage?.let { "$it%" } ?: "-",
                    modifier = Modifier.padding(start = 4.dp),
                    style = Type.medium.caption,
                    color = appColors.primaryShadow1
                )
            }
        }

        // Passing indication = null makes the tap show no ripple; the remembered interaction
        // source survives recomposition. Keying remember on columnRef rebuilds the constraint
        // block only when that ref changes.
        BaseIcon(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp
                )
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onSupportClick
                )
                .constrainAs(supportImgRef, remember(columnRef) { supportConstraints(columnRef) }),
            iconId = R.drawable.ic_support
        )

        // Same tap handling as the support icon, but the drawable swaps to the new-messages
        // variant whenever hasNewMessage is true.
        BaseIcon(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    end = 16.dp
                )
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onMessagesClick
                )
                .constrainAs(messagesImgRef, remember(columnRef) { messagesConstraints(columnRef) }),
            iconId = if (hasNewMessage)
                R.drawable.ic_home_new_messages else
                R.drawable.ic_home_messages
        )
    }
}
