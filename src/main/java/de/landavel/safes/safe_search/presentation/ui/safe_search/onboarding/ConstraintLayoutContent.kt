package de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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

@ExperimentalPagerApi
class ConstraintLayoutContent constructor(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val appColors: Colors,
    private val data: List<OnboardingPageContent>,
    private val onDoneClick: () -> Unit,
    private val onSkipClicked: () -> Unit,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    fun Content() {
        // Read the helpers hash before reset() so that, after composition, a change can be
        // detected by comparing against it.
        val helpersHashCode = scope.helpersHashCode
        // Clearing the scope makes createRefs() below hand out fresh references on every
        // recomposition.
        scope.reset()

        with(scope) {
            val (pager, appBar, image, indicator) = scope.createRefs()

            val pagerState = rememberPagerState()

            SheetHandle(
                modifier = Modifier.constrainAs(
                    ref = pager,
                    constrainBlock = sheetHandleConstraint
                ),
                color = appColors.primaryShadow7
            )

            // Page flags come from pagerState. With empty data the last index is -1, so isLastPage
            // is never true, while page 0 still counts as first.
            OnboardingTopBar(
                modifier = Modifier
                    .constrainAs(ref = appBar, constrainBlock = remember(pager) {
                        // remember keyed on the ref keeps the same constrain block across
                        // recompositions while the ref is unchanged.
                        paddingConstraint(pager)
                    })
                    .padding(top = 9.dp),
                isFirstPage = pagerState.currentPage == 0,
                isLastPage = pagerState.currentPage == data.size - 1,
                onNextClick = {
                    coroutineScope.nextPage(pagerState, data)
                },
                onSkipClick = {
                    coroutineScope.skipToEnd(pagerState)
                },
                onDoneClick = onDoneClick,
                appColors = appColors,
                onSkip = onSkipClicked
            )

            HorizontalPager(
                count = data.size,
                modifier = Modifier.constrainAs(
                    ref = image,
                    constrainBlock = remember(appBar, indicator) {
                        // The pager fills the space between the top bar and the indicator, so it
                        // depends on both refs.
                        constraintTo(appBar, indicator)
                    }
                ),
                state = pagerState,
                content = pageContent(
                    data = data
                )

            )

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

        // Notify the layout when helpers were added or changed during this composition
        if (scope.helpersHashCode != helpersHashCode) {
            // Fires only when the hash differs, so an unchanged composition triggers no extra
            // layout work.
            onHelpersChanged()
        }
    }
}
