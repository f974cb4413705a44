/*
 * Shows a start-time row with a label and the chosen time, or a placeholder, and shows an inline
 * time picker below it while the caller sets expand. The composable keeps no state of its own. Row
 * clicks go to onClick, so the caller must flip expand. The caller must also store each value
 * passed to onStartTimeChanged and supply it back as startTime and formattedStartTime.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.add_edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseTimePicker
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R

@Composable
fun StartTime(
    modifier: Modifier = Modifier,
    startTime: String,
    formattedStartTime: String,
    onStartTimeChanged: (String) -> Unit,
    onClick: () -> Unit,
    expand: Boolean,
) {
    // AppColor supplies the palette that gives the background and both text colors below.
    AppColor { appColors ->

        Column(
            modifier = Modifier
                .then(modifier)
                .background(appColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The whole padded row is one click target, and indication is null, so tapping it
            // draws no ripple.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                        onClick()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // Weight 1f lets the label take all width the value text leaves, pushing the value
                // to the row's end.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(id = R.string.start_time),
                    style = Type.medium.body2,
                    color = appColors.onBackground,
                    textAlign = TextAlign.Start
                )
                // An empty formattedStartTime falls back to the set_time string, for example
                // before any time has been picked.
                Text(
                    modifier = Modifier
                        .wrapContentSize(),
                    text = formattedStartTime.ifEmpty { stringResource(id = R.string.set_time) },
                    style = Type.medium.body2,
                    color = appColors.primaryShadow3,
                    textAlign = TextAlign.Start
                )
            }

            // The picker is composed only while expand is true.
            if (expand) {
                // An empty startTime opens the picker at "01:00:00", and each change is forwarded
                // unchanged to onStartTimeChanged.
                BaseTimePicker(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 40.dp),
                    current = startTime.ifEmpty { "01:00:00" },
                    onTimeChanged = onStartTimeChanged
                )
            }
        }
    }
}
