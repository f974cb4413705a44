/*
 * Lays out the smart-app onboarding sheet inside a ConstraintLayout: a handle at the top, a top
 * bar under it, a horizontal pager of onboarding pages, and a dot indicator pinned to the bottom.
 * One PagerState ties them together. The top bar reads its current page for its first-page and
 * last-page flags, its forward and back callbacks scroll it in the given coroutine scope, and the
 * indicator follows it. Each entry of data becomes one page, and its three values go to
 * AppRuleOnboardingItem.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_onboarding.component.AppRuleOnboardingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
// Recomposes with the ConstraintLayout content, which resets the refs before they are made again.
@Composable
@NonRestartableComposable
@Suppress(
    "NonSkippableComposable",
    "DuplicatedCode",
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE"
)
internal fun ConstraintLayoutScope.SmartAppOnboardingConstraintContent(
    appColors: Colors,
    pagerState: PagerState,
    data: List<Triple<Int, Int, Int?>>,
    onDoneClick: () -> Unit,
    onSkipClicked: () -> Unit,
    scope: CoroutineScope
) {
    // All four references are made up front, so the pager can link to the indicator's top before
    // the indicator itself is placed further down.
    val (
        sheetHandle,
        topBar,
        pager,
        pagerIndicator
    ) = createRefs()

    SheetHandle(
        modifier = Modifier
            .constrainAs(sheetHandle) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
        color = appColors.primaryShadow7
    )

    // The two booleans are true on the first and on the last page. With three entries, page 0 is
    // first and page 2 is last.
    OnboardingTopBar(
        Modifier
            .constrainAs(topBar) {
                // Linking both start and end to the parent and using fillToConstraints makes the
                // top bar span the full width instead of wrapping its content.
                top.linkTo(sheetHandle.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
        pagerState.currentPage == 0,
        pagerState.currentPage == data.size - 1,
        {
            // animateScrollToPage suspends, so each tap starts a coroutine in the caller's scope
            // rather than scrolling inline.
            scope.launch {
                // Keeps a forward tap on the last page from targeting an index past data.size - 1.
                if (pagerState.currentPage < data.size - 1) {
                    pagerState.animateScrollToPage(pagerState.currentPage.plus(1))
                }
            }
        },
        {
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage.minus(1))
            }
        },
        onDoneClick,
        appColors,
        onSkipClicked
    )

    // count is data.size, so the page index passed to the content lambda runs from 0 to data.size
    // - 1 and data[it] below stays in range.
    HorizontalPager(
        count = data.size,
        modifier = Modifier
            .constrainAs(pager) {
                top.linkTo(topBar.bottom)
                // Pinned between the top bar and the indicator, so the pager takes all remaining
                // height.
                bottom.linkTo(pagerIndicator.top)
                centerHorizontallyTo(parent)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .padding(top = 16.dp),
        state = pagerState
    ) {
        val page = data[it]
        // The last argument uses the same last-page test as the top bar, so only the final entry
        // is rendered as the last page.
        AppRuleOnboardingItem(page.first, page.second, page.third, it == data.size - 1)
    }

    // The 48dp vertical padding sits inside the constrained box, so it also sets the gap above the
    // indicator where the pager ends.
    HorizontalPagerIndicator(
        pagerState = pagerState,
        modifier = Modifier
            .constrainAs(pagerIndicator) {
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
            }
            .padding(vertical = 48.dp),
        activeColor = appColors.primaryShadow7,
        inactiveColor = appColors.primaryShadow4,
        indicatorWidth = 12.dp,
        indicatorHeight = 12.dp
    )
}
