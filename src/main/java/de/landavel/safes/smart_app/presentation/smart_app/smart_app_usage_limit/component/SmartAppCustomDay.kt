/*
 * Draws a scrollable white card with seven day rows and a separate "every day" row beneath it.
 * Each row shows an on/off switch, the day name and a formatted time. The caller owns all per-day
 * values: they come in as parameters, and every change goes back out through the matching
 * callback. The only local state is which row has its duration picker open, so at most one picker
 * is visible at a time.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseDurationPicker
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.base.util.TimeUtil
import de.landavel.safes.smart_app.R

/**
 * Takes a value, a switch state and two callbacks for each of seven days. Inside the loop, index 0
 * maps to Saturday and indexes 1 to 6 map to Sunday through Friday. Each time value passes
 * unchanged to TimeUtil.formatTime and BaseDurationPicker.
 */
@Composable
fun SmartAppCustomDay(
    modifier: Modifier,
    saturdayTime: Int,
    onSaturdayTimeChange: (Int) -> Unit,
    saturdayEnabled: Boolean,
    saturdayEnabledChanged: (Boolean) -> Unit,
    sundayTime: Int,
    onSundayTimeChange: (Int) -> Unit,
    sundayEnabled: Boolean,
    sundayEnabledChanged: (Boolean) -> Unit,
    mondayTime: Int,
    onMondayTimeChange: (Int) -> Unit,
    mondayEnabled: Boolean,
    mondayEnabledChanged: (Boolean) -> Unit,
    tuesdayTime: Int,
    onTuesdayTimeChange: (Int) -> Unit,
    tuesdayEnabled: Boolean,
    tuesdayEnabledChanged: (Boolean) -> Unit,
    wednesdayTime: Int,
    onWednesdayTimeChange: (Int) -> Unit,
    wednesdayEnabled: Boolean,
    wednesdayEnabledChanged: (Boolean) -> Unit,
    thursdayTime: Int,
    onThursdayTimeChange: (Int) -> Unit,
    thursdayEnabled: Boolean,
    thursEnabledChanged: (Boolean) -> Unit,
    fridayTime: Int,
    onFridayTimeChange: (Int) -> Unit,
    fridayEnabled: Boolean,
    fridayEnabledChanged: (Boolean) -> Unit,
    onEveryDayClick: () -> Unit,
) {
    // Index of the day whose duration picker is shown, -1 when none
    var expandedIndex by remember { mutableStateOf(-1) }

    // AppColor hands the palette to the lambda, and the rows read their text, icon and divider
    // colours from it.
    AppColor { colors ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A rounded white card that holds all seven rows, with 16dp of vertical padding inside
            // its background.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows run from Saturday (0) to Friday (6). The when blocks below share this
                // mapping, and each one's else branch covers index 0.
                for (i in 0 until 7) {
                    // The loop always runs exactly seven times, so each call to remember keeps the
                    // same position on every recomposition and each row keeps its own interaction
                    // source.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Picks the switch state for this row. For example, i = 3 gives
                    // tuesdayEnabled, and i = 0 falls through to saturdayEnabled.
                    val enabled = when (i) {
                        1 -> sundayEnabled
                        2 -> mondayEnabled
                        3 -> tuesdayEnabled
                        4 -> wednesdayEnabled
                        5 -> thursdayEnabled
                        6 -> fridayEnabled
                        else -> saturdayEnabled
                    }
                    // Picks the switch callback from the same index mapping, so a row's switch
                    // only ever reports for its own day.
                    val enabledChanged: (Boolean) -> Unit = when (i) {
                        1 -> sundayEnabledChanged
                        2 -> mondayEnabledChanged
                        3 -> tuesdayEnabledChanged
                        4 -> wednesdayEnabledChanged
                        5 -> thursEnabledChanged
                        6 -> fridayEnabledChanged
                        else -> saturdayEnabledChanged
                    }
                    // The time shown in this row's label and handed to its picker when the row is
                    // open.
                    val time = when (i) {
                        1 -> sundayTime
                        2 -> mondayTime
                        3 -> tuesdayTime
                        4 -> wednesdayTime
                        5 -> thursdayTime
                        6 -> fridayTime
                        else -> saturdayTime
                    }
                    // Picker edits go through this callback. The displayed time changes only after
                    // the caller passes a new value back in.
                    val onTimeChanged: (Int) -> Unit = when (i) {
                        1 -> onSundayTimeChange
                        2 -> onMondayTimeChange
                        3 -> onTuesdayTimeChange
                        4 -> onWednesdayTimeChange
                        5 -> onThursdayTimeChange
                        6 -> onFridayTimeChange
                        else -> onSaturdayTimeChange
                    }
                    // Despite its name, this holds a string resource id for the day label. Index 0
                    // is listed explicitly, so the else branch is never reached for 0 to 6.
                    val dayImage = when (i) {
                        0 -> R.string.saturday
                        1 -> R.string.sunday
                        2 -> R.string.monday
                        3 -> R.string.tuesday
                        4 -> R.string.wednesday
                        5 -> R.string.thursday
                        6 -> R.string.friday
                        else -> R.string.saturday
                    }

                    // Setting indication to null means the whole row width responds to taps
                    // without a ripple.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // Tapping the open row closes it; tapping any other row moves the
                                // picker there. For example, with expandedIndex = 2, tapping row 2
                                // gives -1 and tapping row 4 gives 4.
                                expandedIndex = if (i == expandedIndex) -1 else i
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier.align(Alignment.CenterStart),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The switch state does not gate the picker: a disabled day can still
                            // be expanded and its time edited.
                            BaseSwitch(
                                checked = enabled,
                                onCheckChanged = enabledChanged
                            )
                            // Shows the day name, 8dp after the switch, aligned to the left edge
                            // of the row.
                            Text(
                                text = stringResource(dayImage),
                                modifier = Modifier.padding(start = 8.dp),
                                color = colors.onBackground,
                                style = Type.medium.body2
                            )
                        }

                        Row(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The right-hand label shows the current time formatted by
                            // TimeUtil.formatTime, followed by the arrow.
                            Text(
                                text = TimeUtil.formatTime(time),
                                color = colors.primaryShadow3,
                                style = Type.medium.body2
                            )
                            BaseIcon(
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .graphicsLayer {
                                        // A 180 degree rotation around the X axis flips the
                                        // down-arrow vertically while this row's picker is open.
                                        rotationX = if (i == expandedIndex) 180f else 0f
                                    },
                                iconId = R.drawable.ic_smart_app_arrow_down
                            )
                        }
                    }

                    // Only the expanded row adds the picker, with 16dp of space above and below
                    // it. The picker sits outside the clickable Box, so touching it does not
                    // collapse the row.
                    if (i == expandedIndex) {
                        Spacer(Modifier.height(16.dp))
                        BaseDurationPicker(
                            Modifier.fillMaxWidth(),
                            time,
                            onTimeChanged
                        )
                        Spacer(Modifier.height(16.dp))
                    }

                    // Dividers go only between rows, so none is drawn after Friday at index 6.
                    if (i != 6) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = colors.primaryShadow6,
                            thickness = 1.dp
                        )
                    }
                }
            }

            // The outer paddings (200dp bottom plus 16dp top and bottom) fall outside the white
            // background. The final 16dp padding sits inside it, around the text and arrow.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 200.dp)
                    .padding(vertical = 16.dp)
                    .background(
                        Color.White,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(16.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // Only notifies the caller. expandedIndex is not changed, so an open
                        // picker stays open.
                        onEveryDayClick()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The label is aligned to the left and the arrow icon below to the right, both
                // vertically centred in the Box.
                Text(
                    text = stringResource(R.string.set_rule_for_every_day),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = colors.onBackground,
                    style = Type.regular.body2
                )

                BaseIcon(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    iconId = R.drawable.ic_smart_app_arrow_right
                )
            }
        }
    }
}
