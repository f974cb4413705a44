/*
 * Renders the location-history bottom sheet. It shows a header with the selected child's avatar, a
 * title built from name and device, and the platform; then an interval picker, a "more detail"
 * toggle row, and either a loading indicator or a numbered list of locations. Every user action is
 * forwarded unchanged to a caller callback. The only state held here is the list scroll position,
 * an interaction source and the last platform string seen.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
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
import com.google.android.gms.maps.model.LatLng
import de.landavel.safes.base.presentation.constant.BottomSheetConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTimeIntervalPickerState
import de.landavel.safes.base.presentation.ui.component.BaseTimeIntervalPickerType3
import de.landavel.safes.base.presentation.ui.component.TimeIntervalFormat
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.ChildLocation

/**
 * Stateless apart from scroll and header state: data, the formatted start and end labels, the
 * loading flag and the arrow rotation all come from the caller, which must recompose this with new
 * values after handling a callback.
 */
@Composable
fun LocationHistoryDetail(
    locationHistoryList: List<ChildLocation>?,
    timeIntervalPickerState: BaseTimeIntervalPickerState,
    onTimeIntervalChanged: (String, String) -> Unit,
    onLocationClicked: (LatLng) -> Unit,
    loading: Boolean,
    onViewOnMapClicked: () -> Unit,
    currentChildAndDevice: ChildAndDevice?,
    onStartClick: () -> Unit,
    onEndClick: () -> Unit,
    formattedDateStart: String,
    formattedDateEnd: String,
    onDateClick: (Int) -> Unit,
    historyTitle: String,
    rotation: Float,
    onMoreDetailClick: () -> Unit,
    onLocationHistoryIntervalTabClick: (Int) -> Unit,
) {
    // Remembered above the loading branch, so the scroll position survives while the LazyColumn
    // leaves composition during loading and comes back afterwards.
    val state = rememberLazyListState()
    BaseScaffold(heightFraction = BottomSheetConstants.DefaultHeightFraction) {
        // AppColor passes the colour palette as `it`. The `it.` colour references further down
        // resolve to this palette.
        AppColor {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(it.primaryShadow7)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Starts as "-" and is overwritten during composition whenever a child and device
                // are present. A null device or null platform stores null, which the call below
                // shows as "-".
                var platform by remember { mutableStateOf<String?>("-") }
                // With no current child the title is empty. A missing device name is passed to the
                // format string as "" rather than "null".
                val title = currentChildAndDevice?.let { device ->
                    platform = device.device?.platform
                    stringResource(
                        R.string.location_history_child_title,
                        device.child.name,
                        device.device?.deviceName.orEmpty()
                    )
                } ?: ""
                CurrentChildInfo(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    currentChildAndDevice?.child?.avatar,
                    title,
                    platform ?: "-"
                )
                // Picker callbacks go straight to the caller. The start and end labels are
                // preformatted strings, so the picker only displays them here.
                BaseTimeIntervalPickerType3(
                    onTimeIntervalChanged = onTimeIntervalChanged,
                    state = timeIntervalPickerState,
                    format = TimeIntervalFormat.UnixTimestamp,
                    start = formattedDateStart,
                    end = formattedDateEnd,
                    onStartClicked = onStartClick,
                    onEndClicked = onEndClick,
                    onDateClick = onDateClick,
                    onTypeChanged = onLocationHistoryIntervalTabClick
                )
                // Remembered so the same source is reused on each recomposition; with indication =
                // null the row reacts to taps without a ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onMoreDetailClick
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        modifier = Modifier.padding(
                            end = 4.dp
                        ),
                        text = stringResource(id = R.string.more_detail),
                        style = Type.bold.caption,
                        textAlign = TextAlign.Start,
                        color = it.primary
                    )
                    // The rotation is applied around the horizontal axis. For example 0f leaves
                    // the up arrow as drawn, while 180f flips it to point down, so the caller can
                    // show the detail toggle's state.
                    BaseIcon(
                        modifier = Modifier
                            .padding(4.dp)
                            .padding(vertical = 12.dp)
                            .graphicsLayer { rotationX = rotation },
                        iconId = R.drawable.ic_location_history_arrow_up
                    )
                }

                // Loading takes precedence, so any list passed in is hidden until loading is
                // false.
                if (loading) {
                    BaseLoading()
                } else {
                    // Inside takeIf, `it` is the list; inside let, the list is named, so
                    // `it.background` still refers to the palette. A null or empty list renders
                    // nothing here: no title, no "view on map" and no rows.
                    locationHistoryList?.takeIf { it.isNotEmpty() }?.let { locationList ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(it.background, shape = RoundedCornerShape(10.dp))
                                .padding(horizontal = 12.dp)
                                .padding(top = 12.dp),
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Shown only when there is at least one location, so the "view on map"
                            // action is never offered for an empty history.
                            HistoryTitle(historyTitle, onViewOnMapClicked)

                            LazyColumn(
                                modifier = Modifier.fillMaxWidth(), state = state
                            ) {
                                // Numbering is 1-based. For three items, index 0 gets number 1 and
                                // isFirst, and index 2 gets number 3 and isLast. A single item is
                                // both first and last, with listSize 1.
                                itemsIndexed(locationList) { index, location ->
                                    ChildLocationItem(
                                        location = location,
                                        locationNumber = index + 1,
                                        isFirst = index == 0,
                                        listSize = locationList.size,
                                        isLast = index == (locationList.size - 1),
                                        onLocationClicked = onLocationClicked
                                    )

                                }
                            }
                        }

                    }
                }
            }
        }
    }

}
