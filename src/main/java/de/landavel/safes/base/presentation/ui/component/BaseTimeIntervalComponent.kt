/*
 * Provides Compose building blocks for choosing a time interval: segmented type buttons, arrow
 * pickers that step back and forward, tappable range labels, and a two-tab body for picking a
 * start and end date. Apart from DatePicker, which keeps its own date-range and pager state, these
 * composables hold no selection state. They render the title, type or isLast the caller passes in
 * and report taps through callbacks, so the caller must update those values to see any change.
 * TimeIntervalType1 and TimeIntervalType2 each lay out three TypeButtons and map button index 0, 1
 * or 2 to a choice. DatePicker shows one page per end of the range and, on Done, hands its state
 * and callbacks to DatePickerConfirmAction.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type
import kotlinx.coroutines.launch

/**
 * Inner padding of a TypeButton around its label; both the selected and unselected branch use the
 * same values, so toggling selection does not change the button's size or shift its text.
 */
private val DefaultVerticalPadding = 8.dp
private val DefaultHorizontalPadding = 18.dp

/**
 * Base spacing unit for the pickers, used only through multiples: 2.5 times gives their 10dp
 * horizontal inset and 3 times gives WeekPicker's 12dp outer padding.
 */
private val DayDefaultPadding = 4.dp
/**
 * Corner radius of the filled background drawn behind a selected TypeButton.
 */
private val DefaultCornerRadius = 8.dp

/**
 * Height of each arrow picker row and of the DateRangePicker box.
 */
private val DefaultSelectorHeight = 48.dp

/**
 * One segment of a type selector. The selected flag picks between two layouts: selected clips to a
 * rounded shape and fills it with the primary color, unselected draws no background. Taps are
 * always taken by clickable but only reach onClick while enabled.
 */
@Composable
fun TypeButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Each branch calls remember at its own place in the composition, so when selected flips, the
    // other branch's interaction source is created anew rather than reused.
    AppColor { color ->
        if (selected) {
            // The selected button never shows a ripple because indication is null regardless of
            // enabled, yet tapping it still calls onClick when enabled, so the caller also
            // receives a repeat choice of the current type.
            Box(
                modifier = modifier
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(DefaultCornerRadius))
                    .background(color.primary)
                    .padding(
                        horizontal = DefaultHorizontalPadding,
                        vertical = DefaultVerticalPadding
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { if (enabled) onClick.invoke() },
                contentAlignment = Alignment.Center
            ) {
                // Selected text uses the background color to stand out against the primary fill;
                // when disabled it falls back to primaryShadow7, the same tint a disabled
                // unselected button uses.
                Text(
                    text = text,
                    color = if (enabled) color.background else color.primaryShadow7,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Type.regular.body1,
                )
            }
        } else {
            // Unselected buttons show a ripple only while enabled, so a disabled segment gives no
            // visual response to a tap.
            Box(
                modifier = modifier
                    .wrapContentHeight()
                    .padding(
                        horizontal = DefaultHorizontalPadding,
                        vertical = DefaultVerticalPadding
                    )
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = if (enabled) ripple() else null
                    ) { if (enabled) onClick.invoke() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = if (enabled) color.primaryShadow4 else color.primaryShadow7,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Type.regular.body1,
                )
            }
        }
    }

}

/**
 * Row with a back arrow, a centered title and a forward arrow. It only reports taps; the caller
 * moves the day and supplies the new title. The back arrow has no limit here, while isLast turns
 * off the forward arrow, so the caller decides where forward stepping stops.
 */
@Composable
fun DayPicker(title: String, onPreviousDay: () -> Unit, onNextDay: () -> Unit, isLast: Boolean) {
    // Horizontal inset is DayDefaultPadding times 2.5, so 4dp becomes 10dp on each side.
    AppColor { color ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(DefaultSelectorHeight)
                .padding(horizontal = DayDefaultPadding.times(2.5f)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onPreviousDay,
                ),
                iconId = R.drawable.ic_arrow_left
            )

            // weight(1f) gives the title all width left after the two icons, so it is centered in
            // the gap between the arrows rather than across the whole row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = color.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body1
            )

            // When isLast is true the arrow stays clickable but shows no ripple, ignores the tap
            // and is tinted primaryShadow5; otherwise it is given Color.Unspecified as tint.
            BaseIcon(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (isLast) null else ripple(bounded = false)
                    ) {
                        // The isLast check is repeated inside the handler because the clickable
                        // itself is never disabled.
                        if (!isLast) onNextDay.invoke()
                    },
                iconId = R.drawable.ic_arrow_right,
                tint = if (isLast) color.primaryShadow5 else Color.Unspecified
            )
        }
    }
}

/**
 * Same arrows, title and isLast rule as DayPicker, except for an extra 12dp padding on every side
 * applied before fillMaxWidth and height.
 */
@Composable
fun WeekPicker(title: String, onPreviousWeek: () -> Unit, onNextWeek: () -> Unit, isLast: Boolean) {
    // Because the outer padding comes before height, the 48dp height applies inside it, so the row
    // takes 48 + 2 × 12 = 72dp of height and its content sits 12 + 10 = 22dp from each side edge.
    AppColor { color ->
        Row(
            modifier = Modifier
                .padding(DayDefaultPadding.times(3f))
                .fillMaxWidth()
                .height(DefaultSelectorHeight)
                .padding(horizontal = DayDefaultPadding.times(2.5f)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onPreviousWeek,
                ),
                iconId = R.drawable.ic_arrow_left
            )

            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = color.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body1
            )

            BaseIcon(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (isLast) null else ripple(bounded = false)
                    ) {
                        // As in DayPicker, the forward tap is dropped here rather than by
                        // disabling the clickable.
                        if (!isLast) onNextWeek.invoke()
                    },
                iconId = R.drawable.ic_arrow_right,
                tint = if (isLast) color.primaryShadow5 else Color.Unspecified
            )
        }
    }
}

/**
 * Same layout and behavior as DayPicker, differing only in callback names; unlike WeekPicker it
 * has no outer padding.
 */
@Composable
fun MonthPicker(title: String, onPreviousMonth: () -> Unit, onNextMonth: () -> Unit, isLast: Boolean) {
    AppColor { color ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(DefaultSelectorHeight)
                .padding(horizontal = DayDefaultPadding.times(2.5f)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onPreviousMonth,
                ),
                iconId = R.drawable.ic_arrow_left
            )

            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = color.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body1
            )

            BaseIcon(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = if (isLast) null else ripple(bounded = false)
                    ) {
                        if (!isLast) onNextMonth.invoke()
                    },
                iconId = R.drawable.ic_arrow_right,
                tint = if (isLast) color.primaryShadow5 else Color.Unspecified
            )
        }
    }
}

/**
 * Single tappable title centered in a full-width 48dp box, with no arrows, so the only event
 * reported is onClick.
 */
@Composable
fun DateRangePicker(title: String, onClick: () -> Unit) {
    AppColor { color ->
        Box(
            modifier = Modifier
                .height(DefaultSelectorHeight)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The Text is made full width so the tap area spans the whole row rather than just the
            // glyphs; taps on the parts of the 48dp box above or below the text line are not
            // caught, and no ripple is shown.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    )
                    { onClick.invoke() },
                color = color.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body1
            )
        }
    }
}

/**
 * Two stacked bordered fields, labeled with the from and to strings, showing start and end as
 * given; each field reports only its own tap.
 */
@Composable
fun StartEndDateRangePicker(
    start: String,
    end: String,
    onStartClicked: () -> Unit,
    onEndClicked: () -> Unit,
) {
    AppColor { color ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The click handler comes before clip, background, border and the 12dp padding, so the
            // whole field including its padding responds to taps. Border and clip use the same
            // 10dp shape so the outline follows the clipped corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) { onStartClicked.invoke() }
                    .clip(RoundedCornerShape(10.dp))
                    .background(color.background)
                    .border(
                        width = 1.dp,
                        color = color.primaryShadow6,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.from),
                    modifier = Modifier.wrapContentSize(),
                    color = color.primaryShadow3,
                    textAlign = TextAlign.Start,
                    style = Type.medium.body2
                )

                // weight(1f) lets the value take the rest of the row after the wrap-sized label,
                // with an 8dp gap between them.
                Text(
                    text = start,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    color = color.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.body1
                )
            }

            // The 12dp top padding comes before clickable, so the gap between the two fields
            // belongs to neither field's tap area.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) { onEndClicked.invoke() }
                    .clip(RoundedCornerShape(10.dp))
                    .background(color.background)
                    .border(
                        width = 1.dp,
                        color = color.primaryShadow6,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.to),
                    modifier = Modifier.wrapContentSize(),
                    color = color.primaryShadow3,
                    textAlign = TextAlign.Start,
                    style = Type.medium.body2
                )

                Text(
                    text = end,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    color = color.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.body1
                )
            }
        }
    }
}

/**
 * Three-way selector over TimeIntervalType. Button index 0 is labeled and gated by the daily
 * fields, 1 by weekly, 2 by monthly. A button is highlighted when type.value equals its index, so
 * highlighting matches the tapped button only if the reported type's value equals that same index.
 */
@Composable
fun TimeIntervalType1(
    titles: TimeIntervalPickerOptionsType1.Titles,
    access: TimeIntervalPickerOptionsType1.Access,
    type: TimeIntervalType,
    onTypeChanged: (TimeIntervalType) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each of the three buttons gets weight(1f), so they split the row width equally.
        repeat(3) {
            TypeButton(
                modifier = Modifier.weight(1f),
                text = when (it) {
                    1 -> titles.weekly
                    2 -> titles.monthly
                    else -> titles.daily
                },
                enabled = when (it) {
                    1 -> access.weekly
                    2 -> access.monthly
                    else -> access.daily
                },
                selected = it == type.value,
                onClick = {
                    onTypeChanged.invoke(
                        when (it) {
                            // Index 0 reports TimeIntervalType.Hour even though its label and
                            // access flag come from the daily fields; for example, tapping the
                            // first button calls onTypeChanged(TimeIntervalType.Hour).
                            1 -> TimeIntervalType.Week
                            2 -> TimeIntervalType.Month
                            else -> TimeIntervalType.Hour
                        }
                    )
                }
            )
        }
    }
}

/**
 * Same three-button row keyed by a plain Int: 0 is daily, 1 weekly, 2 date. The tapped index goes
 * to onTypeChanged unchanged, so type must use the same 0 to 2 numbering; any other value
 * highlights no button.
 */
@Composable
fun TimeIntervalType2(
    titles: TimeIntervalPickerOptionsType2.Titles,
    access: TimeIntervalPickerOptionsType2.Access,
    type: Int,
    onTypeChanged: (Int) -> Unit,
) {
    // Unlike TimeIntervalType1 this row adds 12dp horizontal and 20dp vertical padding around
    // itself.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(3) {
            TypeButton(
                modifier = Modifier.weight(1f),
                text = when (it) {
                    1 -> titles.weekly
                    2 -> titles.date
                    else -> titles.daily
                },
                enabled = when (it) {
                    1 -> access.weekly
                    2 -> access.date
                    else -> access.daily
                },
                selected = it == type,
                onClick = {
                    onTypeChanged.invoke(it)
                }
            )
        }
    }
}

/**
 * Body for picking a date range: a two-tab header, a pager with one date page per tab, and Cancel
 * and Done buttons. dateRangePickerState is created here and shared by both pages and the Done
 * action, so switching tabs keeps what was picked on the other page. state is not read here; it is
 * only passed on to DatePickerConfirmAction.
 */
@Composable
fun DatePicker(
    onDateSelectChanged: (Long, Long) -> Unit,
    onDismiss: () -> Unit,
    state: BaseTimeIntervalPickerState,
) {

    val dateRangePickerState = rememberBaseDatePickerState()

    // Accompanist's pager state starts on page 0, the from tab; its currentPage drives both the
    // tab highlight and the indicator position.
    val pagerState = rememberPagerState()
    // Scope used by tab clicks to run animateScrollToPage, which suspends and so cannot be called
    // directly from onClick.
    val scope = rememberCoroutineScope()

    AppColor { color ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Page 0 is "from" and page 1 is "to". The tab labels, the pager pages and
            // DatePickerPager all depend on this order.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = color.background,
                contentColor = color.primaryShadow2,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        color = color.primary
                    )
                },
                divider = { TabRowDefaults.Divider(color = color.primaryShadow6) },
                tabs = {
                    repeat(2) { page ->
                        Tab(
                            selected = pagerState.currentPage == page,
                            onClick = { scope.launch { pagerState.animateScrollToPage(page) } },
                            text = {
                                Text(text = stringResource(id = if (page == 0) R.string.from else R.string.to))
                            }
                        )
                    }
                }
            )

            // Pages are switched only through the tabs
            HorizontalPager(
                count = 2,
                modifier = Modifier.padding(12.dp),
                state = pagerState,
                userScrollEnabled = false
            ) {
                // The page index is passed as is, so DatePickerPager must treat 0 as the start date
                // and 1 as the end date.
                DatePickerPager(it, dateRangePickerState)()
            }

            // Cancel and Done share the width equally, each with 8dp padding around it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                BaseButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    textId = R.string.cancel,
                    type = BaseButtonType.Outlined,
                ) {
                    // Cancel only dismisses; nothing picked is reported.
                    onDismiss.invoke()
                }

                // Done calls the action built by DatePickerConfirmAction at once on each tap, so
                // that action is the only place the picked range is read out of
                // dateRangePickerState.
                BaseButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    textId = R.string.done,
                    type = BaseButtonType.Primary,
                ) {
                    // onDismiss is handed over, so DatePickerConfirmAction decides whether and
                    // when the dialog closes after reporting the range.
                    DatePickerConfirmAction(
                        onDateSelectChanged,
                        dateRangePickerState,
                        state,
                        onDismiss
                    )()
                }

            }

        }
    }
}
