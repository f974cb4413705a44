/*
 * Builds an onboarding sheet inside a ConstraintLayout, with a sheet handle, a top bar with page
 * navigation, a horizontal pager with one page per entry in data, and a dot indicator. The class
 * is itself a composable lambda, so the layout's content can call it with its scope. One pager
 * state is shared by the top bar, the pager and the indicator. The top bar reads the current page
 * from it, and its next and previous actions move the pager through it.
 */
package de.landavel.safes.web.presentation.ui.web_filter.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.Colors
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
class SmartAppOnboardingConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val appColors: Colors,
    private val data: List<Pair<Int, Int>>,
    private val onDoneClick: () -> Unit,
    private val onSkipClicked: () -> Unit,
    private val coroutineScope: CoroutineScope
) : @Composable () -> Unit {
    // Recomposes with the ConstraintLayout content, which resets the refs before they are made again.
    @Composable
    @NonRestartableComposable
    override fun invoke() {
        // The four refs are bound by position, so the order of the names must match how they are
        // used below.
        val (sheetHandle, topBar, pager, indicator) = scope.createRefs()
        val pagerState = rememberPagerState()
        with(scope) {
            SheetHandle(
                modifier = Modifier.constrainAs(
                    ref = sheetHandle,
                    constrainBlock = SheetHandleConstraint
                ), color = appColors.primaryShadow7
            )
            // With three entries, the last page is index 2. With empty data, data.size - 1 is -1,
            // so isLastPage is never true.
            OnboardingTopBar(
                modifier = Modifier
                    .constrainAs(
                        ref = topBar,
                        constrainBlock = remember(sheetHandle) { TopBarConstraint(sheetHandle) }
                    )
                    .padding(top = 9.dp),
                isFirstPage = pagerState.currentPage == 0,
                isLastPage = pagerState.currentPage == data.size - 1,
                onNextClick = NextPageAction(coroutineScope, pagerState, data),
                onPreviousClick = PreviousPageAction(coroutineScope, pagerState),
                onDoneClick = onDoneClick,
                appColors = appColors,
                onSkipClicked = onSkipClicked
            )
            // The page count comes straight from data.size, so page indexes match the indexes of
            // data.
            HorizontalPager(
                count = data.size,
                state = pagerState,
                modifier = Modifier.constrainAs(
                    ref = pager,
                    constrainBlock = remember(topBar, indicator) {
                        // The pager is placed between the top bar and the indicator. The indicator
                        // ref exists already because createRefs made all four refs up front.
                        PagerConstraint(topBar, indicator)
                    }
                ),
                content = PagerPageContent(data)
            )


            // The indicator reads the same pager state, so it follows both swipes and page changes
            // made by the top bar's buttons.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .constrainAs(
                        ref = indicator,
                        constrainBlock = IndicatorConstraint
                    )
                    .padding(
                        bottom = 48.dp
                    ),
                activeColor = appColors.primaryShadow7,
                inactiveColor = appColors.primaryShadow4,
                indicatorWidth = 12.dp,
                indicatorHeight = 12.dp,
            )
        }
    }
}
