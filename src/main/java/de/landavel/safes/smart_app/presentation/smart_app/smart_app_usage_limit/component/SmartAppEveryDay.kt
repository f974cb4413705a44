/*
 * Renders a white rounded card for one daily usage limit. It has a header row with the formatted
 * time, a duration picker, and a row that leads to custom-day rules. The component keeps no state
 * of its own. It shows the time passed in by the caller and sends picker edits out through
 * onTimeChanged, so the header and picker change only when the caller supplies a new time.
 * customDayEnabled controls whether the custom-day row responds to taps and how its text is
 * coloured. A gradient premium label appears only when isCustomDayAvailable is false.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.color.SafesColors
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseDurationPicker
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.base.util.TimeUtil
import de.landavel.safes.smart_app.R

@Composable
fun SmartAppEveryDay(
    modifier: Modifier,
    time: Int,
    onTimeChanged: (Int) -> Unit,
    onCustomDayClick: () -> Unit,
    customDayEnabled: Boolean,
    isCustomDayAvailable: Boolean
) {
    // AppColor passes the theme colour set into the lambda, and every themed colour below is read
    // from it.
    AppColor { colors ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(10.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Both Texts sit in one full-width Box, aligned to opposite edges, so the label
                // and the value share a single line.
                Text(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = stringResource(R.string.time),
                    style = Type.medium.body2,
                    color = colors.onBackground
                )
                // TimeUtil.formatTime turns the raw Int into text, which is inserted into the
                // x_min_everyday string resource.
                Text(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = stringResource(
                        R.string.x_min_everyday,
                        TimeUtil.formatTime(time)
                    ),
                    style = Type.medium.body2,
                    color = colors.primaryShadow3
                )
            }
            // The 8dp vertical divider padding adds to the 16dp spacers around the picker, so the
            // picker gets 24dp of space above and below.
            Divider(
                modifier = Modifier.padding(0.dp, 8.dp),
                color = colors.primaryShadow6, thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The picker receives the same time value as the header and forwards changes directly
            // to onTimeChanged, so both stay in sync only through the caller.
            BaseDurationPicker(
                duration = time,
                onDurationChanged = onTimeChanged
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier.padding(0.dp, 8.dp),
                color = colors.primaryShadow6,
                thickness = 1.dp
            )
            // The whole row responds to taps only when customDayEnabled is true. indication = null
            // removes the press ripple. remember keeps the same interaction source across
            // recompositions.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = customDayEnabled,
                        onClick = onCustomDayClick
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = stringResource(R.string.set_rule_for_custom_days),
                    style = Type.regular.body2,
                    color = if (customDayEnabled) {
                        colors.onBackground
                    } else {
                        colors.primaryShadow3
                    }

                )
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This label's clickable has no enabled argument, so it defaults to enabled.
                    // Tapping the label calls onCustomDayClick even when customDayEnabled is
                    // false.
                    if (!isCustomDayAvailable) {
                        Text(
                            modifier = Modifier
                                .padding(16.dp, 0.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onCustomDayClick
                                ),
                            text = stringResource(R.string.premium),
                            style = Type.bold.caption.copy(
                                brush = Brush.horizontalGradient(
                                    SafesColors.gradientBrushColors
                                )
                            )
                        )
                    }
                    // The arrow icon is always drawn at the row's end, whether or not the premium
                    // label appears before it.
                    BaseIcon(iconId = R.drawable.ic_smart_app_arrow_right)
                }
            }
        }
    }
}
