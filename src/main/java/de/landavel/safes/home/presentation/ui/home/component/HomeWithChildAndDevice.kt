/*
 * Builds the home screen for a selected child and device as one pull-to-refresh, vertically
 * scrolling column. The column stacks device info with an optional chat announcement, last
 * location, screen time, web and safe-search activity, and, unless schoolLimited is true, latest
 * app activity, with dividers between them. All data, loading flags and click handlers come in as
 * parameters and are passed straight to the section composables. The only state kept here is the
 * remembered pull-refresh and scroll state, so the caller owns every flag and reacts to refresh
 * and click events.
 */
package de.landavel.safes.home.presentation.ui.home.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi

import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.child.domain.model.CurrentChildLastBatteryState
import de.landavel.safes.home.presentation.ui.home.component.child_location.SelectedDeviceLastLocation
import de.landavel.safes.home.presentation.ui.home.component.device_info.SelectedDeviceInfo
import de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity.SelectedDeviceLatestAppsActivity
import de.landavel.safes.home.presentation.ui.home.component.smart_screen_average.SelectedDeviceScreenTimeAverage
import de.landavel.safes.home.presentation.ui.home.component.web_surf_activity.SelectedDeviceWebSurfActivity
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeviceApp

/**
 * Pull-to-refresh lives in the experimental Material pullrefresh package, so the Material opt-in
 * is needed for rememberPullRefreshState, pullRefresh and PullRefreshIndicator to compile.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun HomeWithChildAndDevice(
    // locations
    location: ChildLocation?,
    childLastOnline: String?,
    avatar: String?,
    name: String,
    onLiveLocationClicked: () -> Unit,

    // web filter and safe search
    blockedSafeSearchProportion: Float,
    nonBlockedSafeSearchProportion: Float,
    blockedWebProportion: Float,
    nonBlockedWebProportion: Float,
    totalSearchCount: Int,
    blockedSearchCount: Int,
    blockedUrlCount: Int,
    totalUrlCount: Int,
    safeSearchReportLoading: Boolean,
    webReportLoading: Boolean,
    onWebFilterReportClicked: () -> Unit,
    onSafeSearchReportClicked: () -> Unit,

    // latest amt
    hasAmtAccess: Boolean,
    youtubeReports: List<YoutubeReport>?,
    gettingYoutubeReportError: Boolean,
    retryGettingYoutubeReport: () -> Unit,
    onAppMonitoringReportClicked: () -> Unit,
    getChildLocationLoading: Boolean,

    // smart screen
    smartScreenReport: List<Pair<String, Float>>,
    swipeRefreshIsLoading: Boolean,
    onRefresh: () -> Unit,
    getReportLoading: Boolean,
    smartScreenMostUsedApps: List<DeviceApp>,
    smartScreenHasOther: Boolean,
    onAppUsageReportClicked: () -> Unit,
    onScreenTimeReportClicked: () -> Unit,
    getYoutubeReportLoading: Boolean,
    screenTimeAverage: String,
    totalScreenTime: Int?,

    onUpgradeToPremiumClicked: () -> Unit,
    onSupportClick: () -> Unit,
    state: CurrentChildLastBatteryState?,
    onMessagesClick: () -> Unit,
    messagingAccess: Boolean,
    hasNewMessage: Boolean,
    chatAnnouncementVisibility: Boolean,
    onChatAnnouncementClose: () -> Unit,

    schoolLimited: Boolean
) {

    // AppColor hands its lambda a color set, and the column background and every divider read
    // their colors from it. The pull-refresh state is driven by swipeRefreshIsLoading: onRefresh
    // only tells the caller, and the indicator keeps spinning until the caller sets that flag back
    // to false.
    AppColor { color ->
        val pullRefreshState =
            rememberPullRefreshState(swipeRefreshIsLoading, onRefresh)

        // The pullRefresh modifier on the outer Box catches the pull gesture over the whole
        // screen. clip keeps the indicator, which slides down from above, from drawing outside the
        // Box.
        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .clip(RectangleShape)
        ) {
            // matchParentSize sizes the column to the Box without taking part in the Box's
            // measurement. The padding comes after verticalScroll, so it sits inside the
            // scrollable content and the last section scrolls fully clear of mainBottomPadding
            // plus 16.dp.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .background(color.primaryShadow7)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = AppConstants.mainBottomPadding + 16.dp)
            ) {
                // Device info and the announcement share a Box, so a visible announcement is drawn
                // over the device info instead of pushing the sections below it down.
                Box(Modifier.fillMaxWidth().wrapContentSize()) {

                    // When state is null, both values are null and SelectedDeviceInfo receives
                    // nulls for percentage and battery state.
                    val percentage = state?.percentage
                    val batteryLevel = state?.level

                    // getChildLocationLoading also goes to the location section, so both show
                    // loading from the same flag.
                    SelectedDeviceInfo(
                        modifier = Modifier.fillMaxWidth(),
                        deviceName = name,
                        timeDifferenceDescription = childLastOnline,
                        percentage = percentage,
                        getChildLocationLoading = getChildLocationLoading,
                        batteryState = batteryLevel,
                        onPremiumSupportClick = onSupportClick,
                        onMessagesClick = onMessagesClick,
                        messagingAccess = messagingAccess,
                        hasNewMessage = hasNewMessage
                    )

                    // The announcement fades in and out over 200 ms each way.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = chatAnnouncementVisibility,
                        enter = fadeIn(tween(200)),
                        exit = fadeOut(tween(200))
                    ) {
                        ChatAnnouncement(
                            onClose = onChatAnnouncementClose
                        )
                    }
                }
            
                // The arguments are positional, so their order must follow the callee's parameter
                // list.
                SelectedDeviceLastLocation(
                    Modifier.fillMaxWidth(),
                    location,
                    name,
                    avatar,
                    onLiveLocationClicked,
                    getChildLocationLoading
                )

                // Padding is applied before fillMaxWidth, so the line is inset 16.dp on each side
                // and gets 40.dp of space above and below.
                Divider(
                    modifier = Modifier
                        .padding(vertical = 40.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = color.primaryShadow6,
                    thickness = 1.dp,
                    startIndent = 0.dp
                )

                SelectedDeviceScreenTimeAverage(
                    smartScreenReport = smartScreenReport,
                    average = screenTimeAverage,
                    onScreenTimeReportClicked = onScreenTimeReportClicked,
                    // app usage navigation is handled by the caller
                    onAppUsageReportClicked = onAppUsageReportClicked,
                    getReportLoading = getReportLoading
                )

                // The two padding calls are in the reverse order of the first divider. Consecutive
                // paddings add up, so the spacing is the same.
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 40.dp)
                        .fillMaxWidth(),
                    color = color.primaryShadow6,
                    thickness = 1.dp,
                    startIndent = 0.dp
                )

                // All twelve arguments are positional, with four Floats, four Ints and two
                // Booleans in a row. Swapping two arguments of the same type still compiles but
                // shows the wrong numbers or loading state, so keep the order matched to the
                // callee.
                SelectedDeviceWebSurfActivity(
                    blockedSafeSearchProportion,
                    nonBlockedSafeSearchProportion,
                    blockedWebProportion,
                    nonBlockedWebProportion,
                    totalSearchCount,
                    blockedSearchCount,
                    blockedUrlCount,
                    totalUrlCount,
                    safeSearchReportLoading,
                    webReportLoading,
                    onWebFilterReportClicked,
                    onSafeSearchReportClicked,
                )

                // When schoolLimited is true, both the divider and the app activity section are
                // left out, and the web section ends the column.
                if (!schoolLimited) {
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(vertical = 40.dp)
                            .fillMaxWidth(),
                        color = color.primaryShadow6,
                        thickness = 1.dp,
                        startIndent = 0.dp
                    )

                    // youtubeReports may be null. The error flag, retry callback, access flag and
                    // upgrade callback are all handed over, so the section itself decides what to
                    // show for loading, failure or missing access.
                    SelectedDeviceLatestAppsActivity(
                        hasAmtAccess = hasAmtAccess,
                        youtubeReports = youtubeReports,
                        getYoutubeReportError = gettingYoutubeReportError,
                        retryGettingYoutubeReport = retryGettingYoutubeReport,
                        onAppMonitoringReportClicked = onAppMonitoringReportClicked,
                        getYoutubeReportLoading = getYoutubeReportLoading,
                        onUpgradeToPremiumClicked = onUpgradeToPremiumClicked
                    )
                }
            }

            // The indicator is declared after the Column in the same Box, so it draws on top of
            // the content at the top center and stays fixed while the column scrolls. It reads the
            // same flag and state as the pullRefresh modifier.
            PullRefreshIndicator(
                swipeRefreshIsLoading,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }

    }
}
