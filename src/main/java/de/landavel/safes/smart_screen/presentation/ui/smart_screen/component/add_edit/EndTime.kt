/*
 * Renders the end-time field of an add/edit form: a tappable header row with a label and the
 * current time, and below it an inline time picker shown only while expand is true. The composable
 * keeps no state of its own. The caller owns endTime, formattedEndTime and expand, must flip
 * expand in response to onClick, and receives picker edits through onEndTimeChanged.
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

/**
 * endTime feeds only the picker and formattedEndTime only the header text. Each falls back
 * separately when empty, so they can disagree if the caller updates just one.
 */
@Composable
fun EndTime(
    modifier: Modifier = Modifier,
    endTime: String,
    formattedEndTime: String,
    onEndTimeChanged: (String) -> Unit,
    onClick: () -> Unit,
    expand: Boolean
) {
    // with(appColors) lets background, onBackground and primaryShadow3 below resolve as members of
    // the colors AppColor supplies.
    AppColor { appColors ->
        with(appColors) {
            Column(
                modifier = modifier
                    .background(background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding comes before clickable, so the 12dp margin is outside the tap target;
                // indication = null suppresses the press ripple.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = onClick
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) makes the label take the leftover width, pushing the time text to
                    // the row's end.
                    Text(
                        text = stringResource(id = R.string.end_time),
                        modifier = Modifier
                            .weight(1f),
                        color = onBackground,
                        textAlign = TextAlign.Start,
                        style = Type.medium.body2
                    )
                    // With an empty formattedEndTime, the set_time prompt string is shown instead
                    // of a blank.
                    Text(
                        text = formattedEndTime.ifEmpty { stringResource(id = R.string.set_time) },
                        modifier = Modifier
                            .wrapContentSize(),
                        color = primaryShadow3,
                        textAlign = TextAlign.Start,
                        style = Type.medium.body2
                    )
                }

                // The picker exists in composition only while expand is true; tapping the row does
                // not change expand here, the caller must.
                if (expand) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Picker starts at the end of the day when no end time is set yet
                        BaseTimePicker(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 40.dp),
                            endTime.ifEmpty { "23:59:59" },
                            onEndTimeChanged
                        )
                    }
                }
            }
        }
    }
}
