/*
 * Renders the every-day rule section of the add/edit screen. It shows start and end time pickers
 * that behave like an accordion, a usage-limit slider with its range labels and an alert note, and
 * a button that leads to custom-day rules. All values, formatted labels and enablement flags come
 * in as parameters, and every edit goes back out through callbacks. Local state only tracks which
 * picker is open and whether each has been opened yet, so initStartTime and initEndTime fire on
 * first expansion rather than on first display.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.add_edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseTimeSlider
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R

@Composable
internal fun SetRuleForEveryDay(
    onUsageLimitChanged: (value: Float) -> Unit,
    startTime: String,
    formattedStartTime: String,
    formattedEndTime: String,
    onStartTimeChanged: (value: String) -> Unit,
    endTime: String,
    onEndTimeChanged: (value: String) -> Unit,
    formattedSliderEnd: String,
    onSetRuleForCustomDaysClicked: () -> Unit,
    usageLimit: Float,
    formattedUsageLimit: String,
    setForCustomDaysEnabled: Boolean,
    sliderEnabled: Boolean,
    initStartTime: () -> Unit,
    initEndTime: () -> Unit,
    isCustomDayAvailable: Boolean,
) {
    // Which picker is expanded is kept across recompositions, but it is reset whenever this
    // composable leaves and re-enters composition.
    var startTimeExpand by remember { mutableStateOf(false) }
    var endTimeExpand by remember { mutableStateOf(false) }

    // The Unit key means this runs once per entry into composition and never on recomposition, so
    // the screen always starts with both pickers collapsed.
    LaunchedEffect(Unit) {
        startTimeExpand = false
        endTimeExpand = false
    }

    // Initial times are loaded only the first time each picker is expanded
    var firstStartTimeExpand by remember { mutableStateOf(true) }
    var firstEndTimeExpand by remember { mutableStateOf(true) }
    // This effect restarts each time startTimeExpand flips. The first-open flag limits
    // initStartTime to one call: on the first open, init runs and the flag clears, while closing
    // and reopening calls nothing.
    LaunchedEffect(startTimeExpand) {
        if (startTimeExpand && firstStartTimeExpand) {
            initStartTime()
            firstStartTimeExpand = false
        }
    }
    // This mirrors the start-time effect for the end picker, with its own independent first-open
    // flag.
    LaunchedEffect(endTimeExpand) {
        if (endTimeExpand && firstEndTimeExpand) {
            initEndTime()
            firstEndTimeExpand = false
        }
    }

    AppColor { appColors ->
        Column(modifier = Modifier.fillMaxWidth()) {
            // Clicking toggles this picker and always collapses the end picker, so at most one is
            // open. For example, clicking start while end is open leaves start=true and end=false.
            StartTime(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp)),
                startTime = startTime,
                formattedStartTime = formattedStartTime,
                onStartTimeChanged = onStartTimeChanged,
                onClick = {
                    startTimeExpand = !startTimeExpand
                    endTimeExpand = false
                },
                expand = startTimeExpand
            )
            // This mirrors the start picker's click logic: it toggles itself and forces the start
            // picker closed.
            EndTime(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp)),
                endTime = endTime,
                formattedEndTime = formattedEndTime,
                onEndTimeChanged = onEndTimeChanged,
                onClick = {
                    startTimeExpand = false
                    endTimeExpand = !endTimeExpand
                },
                expand = endTimeExpand
            )
            Text(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 40.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.usage_limit),
                style = Type.medium.body2,
                color = appColors.onBackground,
                textAlign = TextAlign.Start,
            )
            // The slider reports raw Float values straight to the caller. The caller decides
            // whether it is enabled, and an empty formatted limit is shown as "0s" rather than
            // blank.
            BaseTimeSlider(
                value = usageLimit,
                onValueChange = onUsageLimitChanged,
                text = formattedUsageLimit.ifEmpty { "0s" },
                enabled = sliderEnabled
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.usage_limit_range_start),
                    style = Type.medium.body2,
                    color = appColors.onBackground,
                    textAlign = TextAlign.Start,
                )
                // The right-hand range label shows the caller's formatted slider maximum, or the
                // "set time" resource string while that value is empty.
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = formattedSliderEnd.ifEmpty { stringResource(id = R.string.set_time) },
                    style = Type.medium.body2,
                    color = appColors.primaryShadow3,
                    textAlign = TextAlign.Start,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The row aligns to the top, so the 4dp top padding lines the icon up with the
                // first line of the possibly multi-line alert text.
                BaseIcon(
                    modifier = Modifier.padding(top = 4.dp),
                    iconId = R.drawable.ic_screen_limit
                )
                Text(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .weight(1f),
                    text = stringResource(id = R.string.usage_limit_alert),
                    style = Type.medium.body2,
                    color = appColors.onBackground,
                    textAlign = TextAlign.Start,
                )
            }

            // Both flags are passed through unchanged, and how they combine into the button's look
            // or clickability is decided inside SetRuleForCustomDaysButton.
            SetRuleForCustomDaysButton(
                modifier = Modifier
                    .padding(vertical = 28.dp)
                    .fillMaxWidth(),
                onClick = onSetRuleForCustomDaysClicked,
                customDaysEnabled = setForCustomDaysEnabled,
                isCustomDayAvailable = isCustomDayAvailable
            )
        }
    }
}
