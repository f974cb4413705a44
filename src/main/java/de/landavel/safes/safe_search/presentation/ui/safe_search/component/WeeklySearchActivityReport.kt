/*
 * Renders a card reporting weekly search activity: a title, a headline count area, a two-page
 * swipeable chart section, a pair of labelled totals, and dot indicators for the pages. One
 * remembered pager state is shared by the HorizontalPager and the HorizontalPagerIndicator, so the
 * dots follow the visible page. The isLoading flag is checked separately in the headline box and
 * in each pager page, where it takes precedence over the report contents. Page 0 hands the report
 * list to a bar chart, while page 1 turns totalSearchCount and blockedSearchCount into two
 * fractions for a doughnut chart.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ehsanmsz.mszprogressindicator.progressindicator.BallPulseProgressIndicator
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.rememberPagerState
import dev.chrisbanes.snapper.ExperimentalSnapperApi

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseDoughnutChart
import de.landavel.safes.base.presentation.ui.component.BaseWeeklyCountBarChart
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.R

@OptIn(ExperimentalPagerApi::class, ExperimentalSnapperApi::class)
@Composable
fun WeeklySearchActivityReport(
    report: List<Triple<String, Int, Int>>,
    totalSearchCount: Int,
    isLoading: Boolean,
    blockedSearchCount: String,
    formattedSearchCount: String,
) {
    // Everything inside is coloured from the appColors value passed into this lambda, so the whole
    // card uses one palette.
    AppColor { appColors ->
        val state = rememberPagerState()
        // Modifier order matters here: the first horizontal padding is applied outside the clip
        // and background, leaving a 16dp margin around the rounded card, while the paddings after
        // background inset the content inside the coloured area.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(appColors.background)
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(R.string.weekly_search_activity_title),
                modifier = Modifier.align(Alignment.Start),
                color = appColors.onBackground,
                textAlign = TextAlign.Start,
                style = Type.bold.body2,
            )

            // The fixed 48dp height keeps this area the same size whether it shows the progress
            // indicator, the no-data text or the count, so the pager below does not move when the
            // state changes.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 22.dp)
                    .height(48.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Loading is tested before emptiness, so an empty report still shows the indicator
                // until loading ends; formattedSearchCount is shown only when loading has ended
                // and the report has at least one entry.
                if (isLoading) {
                    BallPulseProgressIndicator(
                        color = appColors.primaryShadow2
                    )
                } else if (report.isEmpty()) {
                    Text(
                        text = stringResource(R.string.no_data),
                        color = appColors.primaryShadow4,
                        textAlign = TextAlign.Start,
                        style = Type.regular.body1,
                    )
                } else {
                    Text(
                        text = formattedSearchCount,
                        color = appColors.onBackground,
                        textAlign = TextAlign.Start,
                        style = Type.medium.h3,
                    )
                }
            }

            // The page count of 2 must match the indicator's pageCount below, or the dots and
            // pages would disagree.
            HorizontalPager(
                count = 2,
                modifier = Modifier
                    .fillMaxWidth(),
                state = state,
                flingBehavior = PagerDefaults.flingBehavior(state)
            ) { page ->
                if (page == 0) {
                    if (isLoading) {
                        // Each page checks isLoading itself, so either page shows LoadingPage
                        // while data is pending.
                        LoadingPage()
                    } else {
                        BaseWeeklyCountBarChart(
                            modifier = Modifier
                                .fillMaxWidth(),
                            data = report
                        )
                    }
                } else if (page == 1) {
                    if (isLoading) {
                        LoadingPage()
                    } else {
                        // The chart is shown once if any day has searches
                        if (report.any { data -> data.second != 0 }) {
                            // The two values are fractions of totalSearchCount that add up to 1
                            // for a nonzero total; for example, a total of 10 with
                            // blockedSearchCount "4" gives (10 - 4) / 10 = 0.6 in the primary
                            // colour and 4 / 10 = 0.4 in the secondary colour. requiredSize fixes
                            // the chart at 200dp regardless of the constraints the pager page
                            // passes in.
                            BaseDoughnutChart(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .requiredSize(200.dp)
                                    .padding(10.dp),
                                values = listOf(
                                    (totalSearchCount - blockedSearchCount.toFloat()) / totalSearchCount,
                                    blockedSearchCount.toFloat() / totalSearchCount
                                ),
                                colors = listOf(
                                    appColors.primary,
                                    appColors.secondary
                                ),
                                thickness = 45.dp
                            )
                        } else {
                            // The fallback uses the same 200dp size as the doughnut chart, so the
                            // page keeps a similar height when every entry's second value is zero.
                            NoData(
                                modifier = Modifier.fillMaxWidth()
                                    .size(200.dp),
                                alignment = Alignment.Center
                            )
                        }
                    }
                }
            }
            Row(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // A totalSearchCount of -1 is displayed as a dash; any other value is shown as its
                // plain number.
                SearchInfoItem(
                    indicatorColor = appColors.primaryShadow2,
                    titleId = R.string.total_safe_searches,
                    count = if (totalSearchCount == -1) "-" else totalSearchCount.toString()
                )
                Spacer(modifier = Modifier.width(24.dp))
                // The blocked count is displayed exactly as the string passed in, and this item
                // uses the secondary colour, the same one the blocked fraction gets in the
                // doughnut chart.
                SearchInfoItem(
                    indicatorColor = appColors.secondary,
                    titleId = R.string.blocked_searches,
                    count = blockedSearchCount
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // Reading the same state as the pager lets the highlighted dot track the current
                // page as the user swipes.
                HorizontalPagerIndicator(
                    pagerState = state,
                    modifier = Modifier.padding(bottom = 12.dp),
                    pageCount = 2,
                    activeColor = appColors.primary,
                    inactiveColor = appColors.primaryShadow6,
                    indicatorWidth = 12.dp,
                    indicatorHeight = 12.dp,
                    indicatorShape = CircleShape,
                )
            }
        }
    }
}
