/*
 * Builds the smart app screen. SmartAppScreen takes a Hilt-provided SmartAppViewModel and turns
 * its select-mode flag and one-shot navigation events into calls to the navigation callbacks it
 * receives. It then hands the view model's list, progress, search query and select-mode state to
 * SmartAppContent, together with click handlers built from the model and those callbacks.
 * SmartAppContent draws a search field, then either a loading page or the app list, and a
 * select-action bar that slides in during select mode, all inside a pull-to-refresh box. State
 * flows down from the view model, and user actions flow back through its methods or the handler
 * objects.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.smart_app.domain.model.SmartApp
import de.landavel.safes.smart_app.domain.model.SmartAppCollection
import de.landavel.safes.smart_app.domain.model.SmartAppSingle
import de.landavel.safes.smart_app.presentation.smart_app.component.LoadingPage
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppCollectionAction
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppSearchTextField
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppTopBar
import kotlinx.coroutines.launch

/**
 * The model parameter defaults to hiltViewModel(), so callers usually pass only callbacks. Most
 * navigation callbacks here fire in response to view model events rather than directly from a
 * tapped row.
 */
@ExperimentalMaterialApi
@Composable
fun SmartAppScreen(
    onBack: () -> Unit,
    navigateToOnboarding: () -> Unit,
    onAlwaysAllowedClick: (SmartAppSingle) -> Unit,
    onAlwaysBlockedClick: (SmartAppSingle) -> Unit,
    onUsageLimitClick: (erweitert: Boolean) -> Unit,
    onUsageLimitEditClick: (mode: String) -> Unit,
    onCollectionUsageLimitClick: (erweitert: Boolean) -> Unit,
    onCollectionUsageLimitEditClick: () -> Unit,
    onCollectionDeleteClick: (SmartAppCollection) -> Unit,
    onAlwaysAllowCollectionClick: () -> Unit,
    onAlwaysBlockCollectionClick: () -> Unit,
    onUsageLimitSelectedClick: () -> Unit,
    navigateToNotAvailableForIosSheet: () -> Unit,
    hideBottomNav: () -> Unit,
    showBottomNav: () -> Unit,
    openSmartAppDeleteConfirm: (name: String?) -> Unit,
    model: SmartAppViewModel = hiltViewModel()
) {

    // Restarts every time isSelectMode flips, so the bottom nav is hidden exactly while select
    // mode is on.
    LaunchedEffect(model.isSelectMode) {
        if (model.isSelectMode) {
            hideBottomNav.invoke()
        } else {
            showBottomNav.invoke()
        }
    }

    // Keyed on Unit, so it is set up once. On leaving composition it shows the bottom nav again,
    // even when the screen is left in select mode and the effect above last hid it.
    DisposableEffect(Unit) {
        onDispose {
            showBottomNav.invoke()
        }
    }


    // With initial = true, the onboarding redirect cannot fire before the flow emits. Only an
    // emitted false navigates.
    val onboardingConfirmed by model.isOnboardingConfirmed.collectAsState(initial = true)

    LaunchedEffect(onboardingConfirmed) {
        if (onboardingConfirmed == false) {
            navigateToOnboarding()
        }
    }

    val navigateToSelectedUsageLimit = model.navigateToSelectedUsageLimit

    // getContentIfNotHandled consumes the event, so a restart with the same wrapper does not
    // navigate twice. A null wrapper or already-handled content does nothing.
    LaunchedEffect(navigateToSelectedUsageLimit) {
        if (navigateToSelectedUsageLimit?.getContentIfNotHandled() != null) {
            // The usage limit sheet reads the selected apps itself.
            onCollectionUsageLimitClick(false)
        }
    }

    val navigateToCollectionEditUsageLimit = model.navigateToCollectionEditUsageLimit

    LaunchedEffect(navigateToCollectionEditUsageLimit) {
        if (navigateToCollectionEditUsageLimit?.getContentIfNotHandled() != null) {
            // The collection edit path passes true, while the selected-apps path above passes
            // false to the same callback.
            onCollectionUsageLimitClick(true)
        }
    }

    val navigateToEditUsageLimit = model.navigateToEditUsageLimit
    val navigateToDeleteConfirmSheet = model.navigateToDeleteConfirmSheet

    LaunchedEffect(navigateToEditUsageLimit) {
        if (navigateToEditUsageLimit?.getContentIfNotHandled() != null) {
            // The single-app edit event opens the usage limit flow with true, not through
            // onUsageLimitEditClick.
            onUsageLimitClick(true)
        }
    }

    LaunchedEffect(navigateToDeleteConfirmSheet) {
        if (navigateToDeleteConfirmSheet?.getContentIfNotHandled() != null) {
            // The name comes from model.selectedSmartApp at the moment the event is consumed. It
            // is null when nothing is selected or the application has no name.
            openSmartAppDeleteConfirm(model.selectedSmartApp?.application?.name)

        }
    }

    // Kept separate from the bottom-nav effect but keyed on the same value. Leaving select mode
    // drops every selection, so a later select mode starts empty.
    LaunchedEffect(model.isSelectMode) {
        if (!model.isSelectMode) {
            model.unselectAll()
        }
    }

    BaseScaffold (
        topBar = {
            SmartAppTopBar(
                onBackClick = onBack,
                onInfoClick = NavigateToOnboardingHandler(navigateToOnboarding, model),
                onSelectClick = ToggleSelectModeHandler(model),
                isSelectMode = model.isSelectMode
            )
        },
    ) { snackbarController ->
        val smartAppList by model.smartApps.collectAsState(emptyList())
        // progress is LiveData, unlike the flows around it, so it is read with observeAsState and
        // starts as false.
        val loading by model.progress.observeAsState(false)
        val isSelectMode = model.isSelectMode


        val searchQuery by model.searchQuery.collectAsState()

        SmartAppContent(
            smartAppList = smartAppList,
            loading = loading,
            isSelectMode = isSelectMode,

            onAlwaysAllowedClick = AlwaysAllowedClickHandler(model, onAlwaysAllowedClick),
            onAlwaysBlockedClick = AlwaysBlockedClickHandler(model, onAlwaysBlockedClick),
            onUsageLimitClick = UsageLimitClickHandler(model, navigateToNotAvailableForIosSheet, onUsageLimitEditClick, onUsageLimitClick),

            onCollectionUsageLimitClick = CollectionUsageLimitClickHandler(model, onCollectionUsageLimitEditClick, onCollectionUsageLimitClick),
            onCollectionDeleteClick = CollectionDeleteClickHandler(model, onCollectionDeleteClick),

            onAlwaysAllowCollectionClick = onAlwaysAllowCollectionClick,
            onAlwaysBlockCollectionClick = onAlwaysBlockCollectionClick,
            onUsageLimitCollectionClick = UsageLimitSelectedHandler(model, navigateToNotAvailableForIosSheet, onUsageLimitSelectedClick),

            onSelectClick = model::changeSelectState,
            searchQuery = searchQuery,
            onSearchQueryChanged = model::setSearchQuery,
            onRefresh = model::refresh

        )

        // Each message from the model is passed to the snackbar handler built from this scaffold's
        // snackbarController.
        StringSnackbarEffect(model.message) {
            SnackbarErrorHandler(snackbarController)(it)
        }
    }
}

/**
 * Holds no view model; everything it shows arrives as parameters, and every action leaves through
 * the callbacks.
 */
@ExperimentalMaterialApi
@Composable
private fun SmartAppContent (
    smartAppList: List<SmartApp>,
    loading: Boolean,
    isSelectMode: Boolean,

    onAlwaysAllowedClick: (SmartAppSingle) -> Unit,
    onAlwaysBlockedClick: (SmartAppSingle) -> Unit,
    onUsageLimitClick: (SmartAppSingle) -> Unit,
    onCollectionUsageLimitClick: (SmartAppCollection) -> Unit,
    onCollectionDeleteClick: (SmartAppCollection) -> Unit,
    onAlwaysAllowCollectionClick: () -> Unit,
    onAlwaysBlockCollectionClick: () -> Unit,
    onUsageLimitCollectionClick: () -> Unit,
    onSelectClick: (SmartAppSingle) -> Unit,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onRefresh: () -> Unit,
) {
    // Counts the rows after the last row that is drawn, so that row gets the last-item styling.
    // Collections come first and show only outside select mode and search; collection members show
    // only in select mode.
    val totalCollectionApps = remember(smartAppList, isSelectMode, searchQuery) {
        // indexOfLast gives -1 when no row is shown or the list is empty.
        val lastShown = smartAppList.indexOfLast {
            when (it) {
                is SmartAppSingle -> isSelectMode || !it.isCollection
                is SmartAppCollection -> searchQuery.isEmpty() && !isSelectMode
            }
        }
        // Example: the list is [collection, single with isCollection=false, single with
        // isCollection=true], outside select mode and with no search. lastShown is 1, giving 3-1-1
        // = 1. In select mode, lastShown is 2, giving 0. For an empty list, the result is 0-(-1)-1
        // = 0.
        smartAppList.size - lastShown - 1
    }

    // The indicator's refreshing flag follows loading, and a pull calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(loading, onRefresh)

    // Dp needs its own converter, which maps it to and from its float value. It starts at 100 dp,
    // so the bar sits pushed down and, thanks to the Box clip, out of view until select mode is
    // entered.
    val selectActionOffset = remember {
        Animatable(
            100.dp,
            TwoWayConverter<Dp, AnimationVector1D>(
                convertToVector = { AnimationVector1D(it.value) },
                convertFromVector = { it.value.dp }
            )
        )
    }

    // Restarting on a new isSelectMode cancels a running animation, and the next one continues
    // from the current offset.
    LaunchedEffect(isSelectMode) {
        if (isSelectMode) {
            selectActionOffset.animateTo(0.dp)
        } else {
            selectActionOffset.animateTo(100.dp)
        }
    }

    // Keyed on searchQuery, so a fresh state is made on every query change. It starts true only
    // for an empty query and is handed to the list content below.
    val canCollectionShowState = remember(searchQuery) {
        mutableStateOf(searchQuery.isEmpty())
    }

    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Clearing the search scrolls back to the first row. The scroll runs in the composition's
    // scope rather than the effect's own, so a quick next query change does not cancel it.
    LaunchedEffect(searchQuery) {
        // smartAppList is the value captured when this effect started, since the effect is keyed
        // only on searchQuery.
        if (searchQuery.isEmpty() && smartAppList.isNotEmpty()) {
            coroutineScope.launch {
                scrollToTop(lazyListState)
            }
        }
    }

    // The clip keeps the offset action bar from drawing outside the box while it is hidden.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .clip(RectangleShape)
    ) {
        ConstraintLayout(modifier = Modifier.matchParentSize()) {
            val (searchField, list, loader, collectionAction) = createRefs()

            SmartAppSearchTextField(
                modifier = Modifier.constrainAs(searchField) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                searchQuery = searchQuery,
                onSearchQueryChanged = onSearchQueryChanged
            )

            // lazyListState is remembered above this branch, so the scroll position survives
            // swapping the list for the loading page and back.
            if (loading) {
                LoadingPage(modifier = Modifier.constrainAs(loader) {
                    top.linkTo(searchField.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                })
            } else {
                LazyColumn(
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .fillMaxWidth()
                        .animateContentSize(tween(500))
                        .constrainAs(list) {
                            // Only the top is linked, so the list height comes from its rows.
                            // animateContentSize animates height changes over 500 ms.
                            top.linkTo(searchField.bottom)
                        },
                    state = lazyListState
                ) {
                    // SmartAppListContent returns something that is then called with this
                    // LazyColumn's LazyListScope, and that call adds the rows.
                    SmartAppListContent(
                        smartAppList = smartAppList,
                        totalCollectionApps = totalCollectionApps,
                        onAlwaysAllowedClick = onAlwaysAllowedClick,
                        onAlwaysBlockedClick = onAlwaysBlockedClick,
                        onUsageLimitClick = onUsageLimitClick,
                        onCollectionUsageLimitClick = onCollectionUsageLimitClick,
                        onCollectionDeleteClick = onCollectionDeleteClick,
                        onSelectClick = onSelectClick,
                        isSelectMode = isSelectMode,
                        canCollectionShowDelegate = canCollectionShowState
                    )(this)
                }
            }

            // enabled looks only at top-level single apps. Selections inside collections are
            // not counted.
            SmartAppCollectionAction(
                modifier = Modifier
                    .offset { IntOffset(0, selectActionOffset.value.roundToPx()) }
                    .constrainAs(collectionAction) {
                        // Anchored to the bottom. The offset is applied after layout, so the slide
                        // does not move the other constrained children.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                onAlwaysAllowClick = onAlwaysAllowCollectionClick,
                onAlwaysBlockClick = onAlwaysBlockCollectionClick,
                onUsageLimitClick = onUsageLimitCollectionClick,
                enabled = smartAppList.mapNotNull { it as? SmartAppSingle }.any { it.selected }
            )
        }

        // Drawn after the ConstraintLayout, so it sits above the search field and list at the top
        // centre.
        PullRefreshIndicator(loading, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
