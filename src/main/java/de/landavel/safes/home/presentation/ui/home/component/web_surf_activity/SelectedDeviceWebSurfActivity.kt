/*
 * Shows a selected device's web-surf activity as a title above a two-page swipeable pager, with a
 * row of dots beneath it. Page 0 shows the web filter report and page 1 the safe-search report.
 * Each page gets its own proportions, counts, loading flag and click callback straight from the
 * caller, so this function computes nothing itself. One pager state is remembered across
 * recompositions and shared by the pager, its fling behaviour and the indicator, which keeps the
 * highlighted dot in step with the visible page.
 */
package de.landavel.safes.home.presentation.ui.home.component.web_surf_activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.rememberPagerState
import dev.chrisbanes.snapper.ExperimentalSnapperApi

import de.landavel.safes.base.presentation.ui.component.AppColor

/**
 * The pager and indicator APIs used here are experimental, and this marker makes every caller opt
 * in to ExperimentalPagerApi as well.
 */
@ExperimentalPagerApi
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun SelectedDeviceWebSurfActivity(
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
) {
    // The indicator's active and inactive colours are read from the value AppColor passes to this
    // lambda as it.
    AppColor {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The state starts on page 0, so the web filter report is shown first.
            val pagerState = rememberPagerState()

            WebSurfActivityTitle()

            // The fling behaviour is built from the same state, so a swipe settles on a whole page
            // rather than stopping between the two.
            HorizontalPager(
                count = 2,
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            ) { page ->
                when (page) {
                    0 -> {
                        // Page 0 is the web filter report, with its blocked and non-blocked
                        // shares.
                        WebFilterReportPage(
                            blockedWebProportion = blockedWebProportion,
                            nonBlockedWebProportion = nonBlockedWebProportion,
                            blockedUrlCount = blockedUrlCount,
                            totalUrlCount = totalUrlCount,
                            webReportLoading = webReportLoading,
                            onWebFilterReportClicked = onWebFilterReportClicked,
                        )
                    }
                    // Page 1 is the safe-search report; the when has no else branch, so any index
                    // above 1 would render an empty page.
                    1 -> {
                        SafeSearchReportPage(
                            blockedSafeSearchProportion = blockedSafeSearchProportion,
                            nonBlockedSafeSearchProportion = nonBlockedSafeSearchProportion,
                            totalSearchCount = totalSearchCount,
                            blockedSearchCount = blockedSearchCount,
                            safeSearchReportLoading = safeSearchReportLoading,
                            onSafeSearchReportClicked = onSafeSearchReportClicked,
                        )
                    }
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = (10).dp),
                contentAlignment = Alignment.Center
            ) {
                // pageCount is set apart from the pager's count of 2, so adding a page means
                // changing both numbers, or the dots and the pages will disagree.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.padding(bottom = (12.dp)),
                    pageCount = 2,
                    activeColor = it.primary,
                    inactiveColor = it.primaryShadow6,
                    indicatorWidth = (12.dp),
                    indicatorHeight = (12.dp),
                    indicatorShape = CircleShape,
                )
            }
        }
    }
}
