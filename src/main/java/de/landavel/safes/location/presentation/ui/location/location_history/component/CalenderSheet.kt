/*
 * Shows a calendar sheet for picking a date range. The picker works on its own local state, and
 * only the Done button copies that range to the caller's callback and to the shared interval state
 * before closing the sheet. Cancel closes the sheet and leaves the shared state unchanged.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component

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

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseDateRangePicker
import de.landavel.safes.base.presentation.ui.component.BaseTimeIntervalPickerState
import de.landavel.safes.base.presentation.ui.component.DatePickerSelectType
import de.landavel.safes.base.presentation.ui.component.rememberBaseDatePickerState
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.location.R

@Composable
fun CalenderSheet(
    datePickerSelectType: DatePickerSelectType,
    state: BaseTimeIntervalPickerState,
    dismiss: () -> Unit,
    onDateSelectChanged: (Long, Long) -> Unit
) {
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The picker state is remembered here rather than taken from `state`, so choices stay
            // local until Done is pressed. It is created with no arguments, so it does not start
            // from the range already held in `state`.
            val stateCal = rememberBaseDatePickerState()

            // A centred 40x3 dp bar at the top of the sheet, styled as a handle.
            Divider(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 12.dp)
                    .width(40.dp)
                    .height(3.dp),
                color = appColors.primaryShadow4
            )
            // Forces left-to-right layout for the picker alone, so the calendar grid and range
            // direction are not mirrored in right-to-left locales. The buttons below still follow
            // the locale's direction.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
            ) {
                BaseDateRangePicker(
                    state = stateCal,
                    selectType = datePickerSelectType,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel calls `dismiss` directly, so the local selection is dropped and neither
                // the callback nor `state` is updated.
                BaseButton(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(8.dp),
                    textId = R.string.cancel,
                    type = BaseButtonType.Outlined,
                    onClick = dismiss
                )

                // Done passes the same start and end first to `onDateSelectChanged`, then to
                // `state.setRange`, and only then calls `dismiss`. Both updates therefore happen
                // while the sheet is still shown.
                BaseButton(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(8.dp),
                    textId = R.string.done,
                    type = BaseButtonType.Primary,
                    onClick = {
                        onDateSelectChanged(stateCal.start,stateCal.end)
                        state.setRange(stateCal.start, stateCal.end)
                        dismiss()
                    }
                )
            }
        }
    }
}
