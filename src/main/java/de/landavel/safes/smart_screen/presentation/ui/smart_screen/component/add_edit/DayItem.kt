/*
 * Renders one day of an add/edit schedule as a tappable header row with an expandable detail
 * panel. The header holds an enable switch, the day name, a start–end summary and an arrow that
 * flips when the panel opens. The panel shows only when the locally remembered `expanded` flag and
 * the parent-supplied `isSelected` are both true, so selecting another day hides this panel
 * without resetting local state. Inside the panel, start and end pickers, a usage slider and range
 * labels read from `dayLimit`, and every edit is reported through the callbacks, never written
 * back here.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.add_edit

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.component.BaseTimeSlider
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day

/**
 * Stateless about the day itself: `dayLimit`, `isSelected` and `isLoading` come from the caller,
 * and only the open or closed state of the panel and pickers is kept here.
 */
@Composable
fun DayItem(
    onItemClicked: () -> Unit,
    dayLimit: Day,
    isLoading: Boolean,
    onDaySwitchChanged: (Boolean) -> Unit,
    onStartTimeChanged: (String) -> Unit,
    onEndTimeChanged: (String) -> Unit,
    onUsageLimitChanged: (Float) -> Unit,
    isSelected: Boolean,
) {
    // These two flags are shared by the pickers' click handlers, and each handler clears the other
    // flag, so at most one picker is open at a time.
    var startTimeExpanded by remember { mutableStateOf(false) }
    var endTimeExpanded by remember { mutableStateOf(false) }
    // This flag alone does not open the panel, because every read pairs it with `isSelected`.
    var expanded by remember { mutableStateOf(false) }
    // Animates to 180 degrees over 300 ms when the panel is visible and back to 0 otherwise,
    // driving the arrow's flip.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded && isSelected) 180F else 0F,
        animationSpec = tween(300)
    )
    AppColor { appcolor: Colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Remembered so the same source survives recomposition, and it is paired with
            // `indication = null` so the header reacts to taps without a ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null) {

                        // Reports the tap first, so the parent can change `isSelected`, although
                        // this handler still sees the value from the current composition.
                        onItemClicked()
                        // If the panel is showing, the tap closes it. Otherwise `expanded` becomes
                        // true, even when it was already true on a day that was not selected, so a
                        // tap on a newly selected day opens its panel instead of closing it.
                        expanded = !(expanded && isSelected)
                    }
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The switch is locked while loading, and also until both raw start and end times
                // are non-empty, so a day cannot be toggled before its window exists.
                BaseSwitch(
                    checked = dayLimit.enabled,
                    onCheckChanged = onDaySwitchChanged,
                    enabled = !isLoading
                            && dayLimit.startTime.isNotEmpty()
                            && dayLimit.endTime.isNotEmpty()
                )
                Text(
                    text = stringResource(id = dayLimit.dayId),
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f),
                    color = appcolor.onBackground,
                    textAlign = TextAlign.Start,
                    style = Type.medium.body2
                )
                // Each missing formatted time falls back to the set-time text independently, so
                // with only an end time set the summary reads "<set-time text> - <end>".
                val time = buildString {
                    append(dayLimit.formattedStartTime.ifEmpty {
                        stringResource(id = R.string.set_time)
                    })
                    append(" - ")
                    append(dayLimit.formattedEndTime.ifEmpty {
                        stringResource(id = R.string.set_time)
                    })
                }
                Text(
                    text = time,
                    modifier = Modifier
                        .padding(start = 12.dp, end = 4.dp),
                    color = appcolor.primaryShadow3,
                    textAlign = TextAlign.End,
                    style = Type.medium.body2
                )
                // The arrow is sized 9 by 6 dp and nudged down 4 dp to line up with the text.
                BaseIcon(
                    modifier = Modifier
                        .padding(
                            top = 4.dp
                        )
                        .size(
                            width = 9.dp,
                            height = 6.dp
                        )
                        .graphicsLayer {
                            // Rotating about the horizontal axis by 180 degrees mirrors the
                            // downward arrow vertically, so it points up while the panel is open.
                            rotationX = rotationState
                        },
                    iconId = R.drawable.ic_arrow_down
                )
            }

            // Both conditions are needed: `expanded` remembers the user's toggle, and `isSelected`
            // lets the parent collapse every day but one.
            if (expanded && isSelected) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                ) {
                    // When no start time is stored, the picker gets "01:00:00" as its value while
                    // `formattedStartTime` stays empty, so the header keeps showing the set-time
                    // text until `onStartTimeChanged` fires.
                    StartTime(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, appcolor.primaryShadow6, RoundedCornerShape(10.dp)),
                        startTime = dayLimit.startTime.ifEmpty { "01:00:00" },
                        formattedStartTime = dayLimit.formattedStartTime,
                        onStartTimeChanged = {
                            onStartTimeChanged(it)
                        },
                        onClick = {
                            startTimeExpanded = !startTimeExpanded
                            endTimeExpanded = false
                        },
                        expand = startTimeExpanded
                    )
                    // The end picker defaults to "23:59:59" when empty. Its click handler mirrors
                    // the start picker's: it closes the start picker and toggles its own flag.
                    EndTime(
                        modifier = Modifier
                            .padding(
                                vertical = 12.dp,
                            )
                            .fillMaxWidth()
                            .border(1.dp, appcolor.primaryShadow6, RoundedCornerShape(10.dp)),
                        endTime = dayLimit.endTime.ifEmpty { "23:59:59" },
                        formattedEndTime = dayLimit.formattedEndTime,
                        onEndTimeChanged = {
                            onEndTimeChanged(it)
                        },
                        onClick = {
                            startTimeExpanded = false
                            endTimeExpanded = !endTimeExpanded
                        },
                        expand = endTimeExpanded
                    )
                    // The bottom padding of 40 dp leaves room above the slider, presumably for its
                    // value label.
                    Text(
                        text = stringResource(id = R.string.usage_limit),
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 40.dp)
                            .fillMaxWidth(),
                        color = appcolor.onBackground,
                        textAlign = TextAlign.Start,
                        style = Type.medium.body2
                    )
                    // The slider's label falls back to "0s" when no formatted limit exists, and
                    // whether it can be moved is decided by `dayLimit.sliderEnable`, not by
                    // `isLoading`.
                    BaseTimeSlider(
                        value = dayLimit.usageLimit,
                        onValueChange = {
                            onUsageLimitChanged(it)
                        },
                        text = dayLimit.formattedUsageLimit.ifEmpty { "0s" },
                        enabled = dayLimit.sliderEnable
                    )
                    // This row labels the ends of the slider's range: a fixed start text on the
                    // left takes the remaining width through its weight.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.usage_limit_range_start),
                            modifier = Modifier.weight(1f),
                            color = appcolor.onBackground,
                            textAlign = TextAlign.Start,
                            style = Type.medium.body2
                        )
                        // The right end shows the day's formatted maximum, or the set-time text
                        // when that is empty, which happens when no time window has been formatted
                        // yet.
                        Text(
                            text = dayLimit.formattedSliderEnd.ifEmpty {
                                stringResource(id = R.string.set_time)
                            },
                            modifier = Modifier.wrapContentSize(),
                            color = appcolor.primaryShadow3,
                            textAlign = TextAlign.Start,
                            style = Type.medium.body2
                        )
                    }
                    // This row shows the alert note under the slider, top-aligned so the icon
                    // stays beside the first line when the text wraps.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 14.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        BaseIcon(
                            modifier = Modifier.padding(
                                top = 4.dp
                            ),
                            iconId = R.drawable.ic_screen_limit
                        )
                        // The weight lets the alert text fill the space left of the icon and wrap
                        // within it instead of pushing past the row's width.
                        Text(
                            text = stringResource(id = R.string.usage_limit_alert),
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .weight(1f),
                            color = appcolor.onBackground,
                            textAlign = TextAlign.Start,
                            style = Type.medium.body2
                        )
                    }
                }
            }
        }


    }
}
