/*
 * Builds an onboarding sheet inside a ConstraintLayout with a handle, a top bar, a horizontal
 * pager and a page indicator, stacked top to bottom. Content creates the refs and links them in a
 * vertical chain: the handle sits at the top, the bar sits under the handle, the pager fills the
 * space between the bar and the indicator, and the indicator sits at the bottom. A single
 * PagerState is shared by the bar, the pager and the indicator, so a swipe or a button scroll
 * updates all three. Button clicks launch nextPage or previousPage in the given coroutineScope,
 * and each data pair supplies one page's text and image ids.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.Colors

import de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding.component.SafeSearchOnboardingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content reads and calls into scope, so it must run inside that ConstraintLayout's content
 * lambda.
 */
@ExperimentalPagerApi
class ConstraintLayoutContent constructor(
    private val scope: ConstraintLayoutScope,
    private val appColors: Colors,
    private val data: List<Pair<Int, Int>>,
    private val onDoneClick: () -> Unit,
    private val onSkipClicked: () -> Unit,
    private val coroutineScope: CoroutineScope
) {
    // Recomposes with the ConstraintLayout content, which resets the refs before they are made again.
    @Composable
    @NonRestartableComposable
    fun Content() {
        with(scope) {
            // Four refs for four children; the ref named pager is given to the sheet handle and
            // the one named image to the HorizontalPager.
            val (pager, appBar, image, indicator) = scope.createRefs()

            // Starts at page 0 and survives recomposition; this one object drives the bar flags,
            // the pager and the indicator.
            val pagerState = rememberPagerState()

            SheetHandle(
                modifier = Modifier.constrainAs(
                    ref = pager,
                    constrainBlock = sheetHandleConstraint
                ),
                color = appColors.primaryShadow7
            )

            // The flags come from currentPage: with three data entries, page 0 is first and page 2
            // is last; with empty data, data.size - 1 is -1, so isLastPage is never true.
            OnboardingTopBar(
                modifier = Modifier
                    .constrainAs(ref = appBar, constrainBlock = remember(pager) {
                        // Keyed on the ref, so the lambda is rebuilt only when a new handle ref
                        // arrives.
                        paddingConstraint(pager)
                    })
                    .padding(top = 9.dp),
                isFirstPage = pagerState.currentPage == 0,
                isLastPage = pagerState.currentPage == data.size - 1,
                onNextClick = {
                    coroutineScope.nextPage(pagerState, data)
                },
                onPreviousClick = {
                    coroutineScope.previousPage(pagerState)
                },
                onDoneClick = onDoneClick,
                appColors = appColors,
                onSkipClicked = onSkipClicked
            )

            // One page per data entry; its height comes only from the constraints between the bar
            // and the indicator.
            HorizontalPager(
                count = data.size,
                modifier = Modifier.constrainAs(
                    ref = image,
                    constrainBlock = remember(appBar, indicator) {
                        // Remembered on both refs because the lambda captures them.
                        constraintTo(appBar, indicator)
                    }
                ),
                state = pagerState,
                content = pageContent(
                    data = data
                )

            )

            // The padding is applied after constrainAs, so the 48dp sits inside the constrained
            // box and lifts the dots off the bottom edge.
            HorizontalPagerIndicator(
                modifier = Modifier
                    .constrainAs(
                        ref = indicator,
                        constrainBlock = indicatorConstraint
                    )
                    .padding(
                        bottom = 48.dp
                    ),
                pagerState = pagerState,
                activeColor = appColors.primaryShadow7,
                inactiveColor = appColors.primaryShadow4,
                indicatorWidth = 12.dp,
                indicatorHeight = 12.dp
            )
        }
    }
}

/** Pins the sheet handle to the top centre. */
private val sheetHandleConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    centerHorizontallyTo(parent)
}

/** Places the top bar below the sheet handle, across the full width. */
private fun paddingConstraint(sheetHandle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(sheetHandle.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}

/** Fills the space between the top bar and the page indicator. */
private fun constraintTo(
    topBar: ConstrainedLayoutReference,
    indicator: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(topBar.bottom)
    bottom.linkTo(indicator.top)
    centerHorizontallyTo(parent)
    width = Dimension.fillToConstraints
    height = Dimension.fillToConstraints
}

/** Pins the page indicator to the bottom centre. */
private val indicatorConstraint: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    centerHorizontallyTo(parent)
}

/** Scrolls to the next page; does nothing on the last one. */
@ExperimentalPagerApi
private fun CoroutineScope.nextPage(pagerState: PagerState, data: List<Pair<Int, Int>>) {
    // The scroll suspends, so it runs in the caller's scope rather than in the click handler.
    launch {
        // The bound is checked when the coroutine runs. With three pages, page 1 goes to page 2,
        // and page 2 does nothing.
        if (pagerState.currentPage < data.size - 1) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}

/** Scrolls back to the previous page. */
@ExperimentalPagerApi
private fun CoroutineScope.previousPage(pagerState: PagerState) {
    launch {
        // The target is read when the coroutine starts; for example, page 2 scrolls to page 1.
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}

/** One onboarding page: the (description, image) pair at the page index. */
@ExperimentalPagerApi
private fun pageContent(data: List<Pair<Int, Int>>): @Composable PagerScope.(Int) -> Unit = { page ->
    SafeSearchOnboardingItem(textId = data[page].first, imageId = data[page].second)
}
