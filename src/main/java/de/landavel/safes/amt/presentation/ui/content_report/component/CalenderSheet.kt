/*
 * Shows a date range picker with Cancel and Done buttons inside a padded column topped by a small
 * handle bar. The picker edits its own local state (`modelState`), not the `state` passed in, so
 * nothing reaches the caller while the user is still choosing. Only Done copies the chosen start
 * and end outward, first to `onDateSelectChanged` and then to `state.setRange`, before calling
 * `dismiss`. Cancel calls `dismiss` alone.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseDateRangePicker
import de.landavel.safes.base.presentation.ui.component.BaseTimeIntervalPickerState
import de.landavel.safes.base.presentation.ui.component.DatePickerSelectType
import de.landavel.safes.base.presentation.ui.component.rememberBaseDatePickerState
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType

@Composable
fun CalenderSheet(
    datePickerSelectType: DatePickerSelectType,
    state: BaseTimeIntervalPickerState,
    dismiss: () -> Unit,
    onDateSelectChanged: (start: Long, end: Long) -> Unit
) {
    // `AppColor` hands its `colors` to the content lambda; the handle bar below takes its color
    // from them.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The picker's working selection lives here. `remember` keeps it across recompositions
            // while this content stays composed, and nothing shown fills it from the incoming
            // `state`.
            val modelState = rememberBaseDatePickerState()
            // A centered 40 by 3 dp bar with 12 dp of space below it serves as the handle at the
            // top of the sheet.
            Divider(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 12.dp)
                    .width(40.dp)
                    .height(3.dp),
                color = colors.primaryShadow4
            )

            // Forces left-to-right layout for the picker only, so it is not mirrored under a
            // right-to-left locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                BaseDateRangePicker(
                    modifier = Modifier.fillMaxWidth(),
                    selectType = datePickerSelectType,
                    state = modelState
                )
            }

            // Both buttons use `weight(1f)`, so they split the row width evenly.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel only closes the sheet and drops the pending selection in `modelState`.
                BaseButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    textId = R.string.cancel,
                    type = BaseButtonType.Outlined,
                    onClick = dismiss
                )

                // Both targets get the same `start` and `end` from `modelState`. `dismiss` runs
                // last, after the callback and `setRange` have received the values.
                BaseButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    textId = R.string.done,
                    type = BaseButtonType.Primary,
                    onClick = {
                        onDateSelectChanged(modelState.start, modelState.end)
                        state.setRange(
                            modelState.start,
                            modelState.end
                        )
                        dismiss()
                    }
                )
            }
        }
    }
}
