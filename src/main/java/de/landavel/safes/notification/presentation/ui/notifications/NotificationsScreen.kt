/*
 * Renders the notifications screen: a scaffold whose top bar shows whether a device or type filter
 * is active, above a time-filter header and a paged, pull-to-refresh list of notifications. Paged
 * data flows from the view model into NotificationsContent as LazyPagingItems.
 * NotificationsContent holds no view-model reference and talks back only through the callbacks it
 * is given. Tapping a notification's call-to-action first selects that notification's child and
 * device, then runs one of six navigation callbacks.
 */
package de.landavel.safes.notification.presentation.ui.notifications

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.notification.domain.model.Notification
import de.landavel.safes.notification.domain.model.NotificationCta
import de.landavel.safes.notification.domain.model.NotificationTimeFilter
import de.landavel.safes.notification.presentation.ui.notifications.component.NoNotificationPage
import de.landavel.safes.notification.presentation.ui.notifications.component.NotificationFilter
import de.landavel.safes.notification.presentation.ui.notifications.component.NotificationItem
import de.landavel.safes.notification.presentation.ui.notifications.component.NotificationTopBar
import de.landavel.safes.notification.presentation.ui.notifications.component.RetryPage

/**
 * Wires the view model's flows, paging data and actions into NotificationsContent, and passes the
 * navigation callbacks straight through.
 */
@Composable
fun NotificationsScreen(
    navigateToFilterSheet: () -> Unit,
    navigateToNotificationConfig: () -> Unit,
    navigateToAppMonitoring: () -> Unit,
    navigateToLocation: () -> Unit,
    navigateToSafeSearch: () -> Unit,
    navigateToSmartApp: () -> Unit,
    navigateToSmartScreen: () -> Unit,
    navigateToWebFilter: () -> Unit,
    finish: () -> Unit,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    // Back presses are handled here and always call finish, so they never fall through to the
    // default back behaviour.
    BackHandler {
        finish()
    }

    // Both flags start as false, so the top bar shows the unfiltered state until each flow emits
    // its first value.
    val isDeviceFiltered by viewModel.isDeviceFiltered().collectAsState(initial = false)
    val isTypeFiltered by viewModel.isTypeFiltered().collectAsState(initial = false)

    // The filter indicator is on when either flag is true; for example, a device filter with no
    // type filter still marks the bar as filtered.
    BaseScaffold(
        topBar = {
            NotificationTopBar(
                isNotificationFiltered = isDeviceFiltered || isTypeFiltered,
                onSettingClick = navigateToNotificationConfig,
                onFilterClick = navigateToFilterSheet
            )
        }
    ) {
        // The paging flow is collected inside the scaffold content, so the lazy items belong to
        // this part of the composition.
        val items = viewModel.notifications.collectAsLazyPagingItems()

        NotificationsContent(
            filter = viewModel.timeFilter,
            onTimeFilterSelectChanged = viewModel::setNotificationTimeFilter,
            items = items,
            onRefresh = { viewModel.refresh() },
            navigateToAppMonitoring = navigateToAppMonitoring,
            navigateToLocation = navigateToLocation,
            navigateToSafeSearch = navigateToSafeSearch,
            navigateToSmartApp = navigateToSmartApp,
            navigateToSmartScreen = navigateToSmartScreen,
            navigateToWebFilter = navigateToWebFilter,
            getUnreadCountLoading = viewModel.getUnreadNotificationCountLoading,
            unreadCount = viewModel.unreadNotificationCount,
            selectDevice = viewModel::selectChildDevice
        )

    }

}

/**
 * Chooses between a retry page, an empty page and the notification list, all below the time-filter
 * header, with a pull-refresh indicator drawn over them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NotificationsContent(
    filter: NotificationTimeFilter,
    onTimeFilterSelectChanged: (NotificationTimeFilter) -> Unit,
    items: LazyPagingItems<Notification>,
    onRefresh: () -> Unit,
    navigateToAppMonitoring: () -> Unit,
    navigateToLocation: () -> Unit,
    navigateToSafeSearch: () -> Unit,
    navigateToSmartApp: () -> Unit,
    navigateToSmartScreen: () -> Unit,
    navigateToWebFilter: () -> Unit,
    getUnreadCountLoading: Boolean,
    unreadCount: Int?,
    selectDevice: (String, String) -> Unit
) {
    // This is recomputed only when the source load states change. It is true only while the source
    // refresh is Loading, so append and prepend loads never show the refresh indicator.
    val isRefreshing = remember(items.loadState.source) {
        items.loadState.source.refresh == LoadState.Loading
    }

    // A pull gesture calls onRefresh. Whether the indicator spins comes from isRefreshing, so it
    // only spins once paging reports a Loading refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh
    )

    // The pullRefresh modifier sits on the outer Box, so a pull is picked up anywhere over the
    // content. The clip keeps the indicator from drawing outside the box while it slides in from
    // above.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .clip(RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {

        // matchParentSize fills the Box's size without taking part in measuring the Box.
        Column(
            modifier = Modifier
                .matchParentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NotificationFilter(
                filter = filter,
                onTimeFilterSelectChanged = onTimeFilterSelectChanged,
                unreadCount = unreadCount,
                getUnreadCountLoading = getUnreadCountLoading
            )

            // Branch order matters. A refresh error shows RetryPage even when items are already
            // loaded. With zero items the empty page is shown, and this also happens while the
            // first refresh is still loading.
            when {
                items.loadState.source.refresh is LoadState.Error -> {
                    RetryPage(retry = onRefresh)
                }

                items.itemCount == 0 -> {
                    NoNotificationPage(filter = filter)
                }

                else -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .fillMaxWidth()
                    ) {
                        // Null entries are placeholders for items that have not loaded yet, and
                        // nothing is drawn for them.
                        itemsIndexed(items) { idx, notification ->
                            notification?.let {
                                // The click handler is remembered, keyed on the notification and
                                // every callback it uses, so a new lambda is created only when one
                                // of those changes. isLastItem compares against the loaded
                                // snapshot. With 20 entries, index 19 is last, until another page
                                // is appended.
                                NotificationItem(
                                    notification = it,
                                    onNotificationClick = remember(
                                        selectDevice,
                                        it,
                                        navigateToAppMonitoring,
                                        navigateToLocation,
                                        navigateToSafeSearch,
                                        navigateToSmartApp,
                                        navigateToSmartScreen,
                                        navigateToWebFilter
                                    ) {
                                        { cta ->
                                            selectDevice(it.childId, it.deviceId)
                                            // selectDevice runs before this navigation, so the
                                            // target screen opens with the notification's child
                                            // and device already selected.
                                            when (cta) {
                                                NotificationCta.AppMonitoring -> navigateToAppMonitoring()
                                                NotificationCta.Location -> navigateToLocation()
                                                NotificationCta.SafeSearch -> navigateToSafeSearch()
                                                NotificationCta.SmartApp -> navigateToSmartApp()
                                                NotificationCta.SmartScreen -> navigateToSmartScreen()
                                                NotificationCta.WebFilter -> navigateToWebFilter()
                                            }
                                        }
                                    },
                                    isFirstItem = idx == 0,
                                    isLastItem = idx == items.itemSnapshotList.size - 1
                                )
                            }
                        }

                        // This adds 100dp of blank space after the final notification, so the list
                        // can scroll beyond it.
                        item {
                            Spacer(modifier = Modifier.height(100.dp))
                        }
                    }
                }
            }
        }

        // The indicator is drawn after the Column so it sits on top of the content, centred at the
        // top. It uses the same isRefreshing value as the pull state.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
