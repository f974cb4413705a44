/*
 * Draws a full-width, 56dp white bar holding three equally wide outlined buttons, indexed 0 to 2,
 * for always allow, set limit and always block. The two private helpers turn each index into an
 * icon and a string resource. An inline `when` turns the same index into one of the three click
 * callbacks. The `enabled` flag turns clicks on or off and switches the border, icon and text
 * between the two theme colors from `AppColor`.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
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
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_app.R

@Composable
fun SmartAppCollectionAction(
    modifier: Modifier,
    onAlwaysAllowClick: () -> Unit,
    onAlwaysBlockClick: () -> Unit,
    onUsageLimitClick: () -> Unit,
    enabled: Boolean
) {
    AppColor { appColors ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .requiredHeight(56.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One button per action: 0 = always allow, 1 = set limit, 2 = always block
            repeat((0..2).count()) {
                // `remember` with no key is enough here because each loop position always has the
                // same index. For example, index 1 always gets `ic_smart_app_duration` and
                // `set_limit`.
                val iconId = remember { getIconId(it) }
                val textId = remember {
                    getTextId(it)
                }
                val interactionSource = remember { MutableInteractionSource() }

                val indication = ripple(
                    bounded = true
                )
                // The keys include all three callbacks, so when the caller passes new lambdas the
                // cached click handler is rebuilt instead of calling stale ones. The mapping
                // follows button order, not parameter order: the middle button (1) calls
                // `onUsageLimitClick` and the last button (2) calls `onAlwaysBlockClick`.
                val onClick: () -> Unit = remember(it, onAlwaysAllowClick, onUsageLimitClick, onAlwaysBlockClick) {
                    {
                        when (it) {
                            0 -> onAlwaysAllowClick()
                            1 -> onUsageLimitClick()
                            2 -> onAlwaysBlockClick()
                        }
                    }
                }

                // `weight(1f)` splits the bar's width equally among the three buttons, and each is
                // 40dp tall inside the 56dp bar. `clip` comes before `clickable`, so the bounded
                // ripple stays inside the rounded 10dp shape that the border also draws.
                Row(
                    modifier = Modifier
                        .padding(4.dp)
                        .weight(weight = 1f)
                        .requiredHeight(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .border(
                            1.dp,
                            color = if (enabled) appColors.primaryShadow1 else appColors.primaryShadow4,
                            shape = RoundedCornerShape(10.dp)
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            enabled = enabled,
                            onClick = onClick
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BaseIcon(
                        modifier = Modifier
                            .padding(4.dp)
                            .requiredSize(10.dp),
                        iconId = iconId,
                        tint = if (enabled) appColors.primaryShadow1 else appColors.primaryShadow4
                    )
                    Text(
                        text = stringResource(id = textId),
                        color = if (enabled) appColors.primaryShadow1 else appColors.primaryShadow4,
                        style = Type.semiBold.caption
                    )
                }
            }
        }
    }
}

/**
 * Any index outside 0..2 falls back to the always-allowed icon, though the loop only produces 0, 1
 * and 2.
 */
private fun getIconId(index: Int) = when (index) {
    0 -> R.drawable.ic_smart_app_always_allowed
    1 -> R.drawable.ic_smart_app_duration
    2 -> R.drawable.ic_smart_app_always_blocked
    else -> R.drawable.ic_smart_app_always_allowed
}

/**
 * Matches `getIconId` index for index, so each icon is paired with its label. Out-of-range indices
 * fall back to the always-allow text.
 */
private fun getTextId(index: Int) = when (index) {
    0 -> R.string.always_allow
    1 -> R.string.set_limit
    2 -> R.string.always_block
    else -> R.string.always_allow
}
