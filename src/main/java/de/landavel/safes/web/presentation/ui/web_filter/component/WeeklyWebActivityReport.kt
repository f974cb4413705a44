/*
 * Renders a rounded card of weekly web-search activity: a title, a headline total, a two-page
 * swipeable pager with a bar chart and a doughnut chart, two labelled counts, and page dots. The
 * `isLoading` flag swaps the headline and both pages for progress placeholders. Whether `report`
 * is empty, or has any nonzero second value, decides between charts and no-data views. One pager
 * state drives both the pager and its dot indicator.
 */
package de.landavel.safes.web.presentation.ui.web_filter.component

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
import de.landavel.safes.web.R

/**
 * `blockedSearchedUrlCount` must hold a number whenever the doughnut is drawn, because it is
 * parsed with `toFloat()` there. `totalSearchedUrlCount` may be -1, which shows as "-".
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalSnapperApi::class)
@Composable
fun WeeklyWebActivityReport(
	report: List<Triple<String, Int, Int>>,
	totalSearchedUrlCount: Int,
	isLoading: Boolean,
	blockedSearchedUrlCount: String,
	formattedTotalCount: String
) {
	// `with(it)` brings the palette supplied by `AppColor` into scope, so names such as
	// `background`, `primary` and `secondary` below come from it.
	AppColor { with(it) {
		// Modifier order matters here. The 16dp padding before `clip` and `background` is an outer
		// margin. The 12dp paddings after them are inner spacing inside the rounded card.
		Column(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.clip(RoundedCornerShape(10.dp))
				.background(color = background)
				.fillMaxWidth()
				.padding(horizontal = 12.dp)
				.padding(top = 12.dp),
			horizontalAlignment = Alignment.Start,
			verticalArrangement = Arrangement.Top,
		) {
			// The pager and the dot indicator below share this state, so the dots follow swipes.
			val pagerState = rememberPagerState()
			Text(
				text = stringResource(R.string.weekly_web_filter_title),
				modifier = Modifier.align(Alignment.Start),
				color = onBackground,
				textAlign = TextAlign.Start,
				style = Type.bold.body2,
			)
			
			// The fixed 48dp height keeps the layout steady while the content switches between the
			// spinner and text.
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = 22.dp)
					.height(48.dp),
				contentAlignment = Alignment.CenterStart,
			) {
				if (isLoading)
					BallPulseProgressIndicator(
						color = primaryShadow2,
					)
				else {
					// An empty report shows no-data text. Otherwise the preformatted total is
					// shown, not `totalSearchedUrlCount`.
					if (report.isEmpty())
						Text(
							text = stringResource(R.string.no_data),
							color = primaryShadow4,
							textAlign = TextAlign.Start,
							style = Type.regular.body1
						)
					else
						Text(
							text = formattedTotalCount,
							color = onBackground,
							textAlign = TextAlign.Start,
							style = Type.medium.h3,
						)
				}
			}
			
			// The count of 2 must match the pages handled in the `when` and the indicator's
			// `pageCount`.
			HorizontalPager(
				count = 2,
				state = pagerState,
				modifier = Modifier.fillMaxWidth(),
				flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
			) { page ->
				when (page) {
					0 -> {
						if (isLoading)
							LoadingPage()
						else {
							BaseWeeklyCountBarChart(
								modifier = Modifier.fillMaxWidth(),
								data = report,
							)
						}
					}
					1 -> {
						if (isLoading)
							LoadingPage()
						else {
							// The doughnut appears only if some entry's second value is nonzero.
							// Its two slices are the allowed and blocked shares. For example, a
							// total of 10 with blocked "3" gives 0.7 in primary and 0.3 in
							// secondary.
							if (report.any { it.second != 0 })
								BaseDoughnutChart(
									modifier = Modifier
										.fillMaxWidth()
										.requiredSize(200.dp)
										.padding(10.dp),
									values = listOf(
										(totalSearchedUrlCount - blockedSearchedUrlCount.toFloat()) / totalSearchedUrlCount,
										blockedSearchedUrlCount.toFloat() / totalSearchedUrlCount,
									),
									colors = listOf(primary,secondary),
									thickness = 45.dp
								)
							else
								NoData(
									modifier = Modifier
										.fillMaxWidth()
										.size(200.dp),
									alignment = Alignment.Center,
								)
						}
					}
				}
			}
			
			Row(
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.Top,
				modifier = Modifier
					.padding(top = 40.dp)
					.fillMaxWidth(),
			) {
				// -1 is shown as "-" rather than as a number.
				SearchInfoItem(
					indicatorColor = primaryShadow2,
					titleId = R.string.total_web_searches,
					count = if (totalSearchedUrlCount == -1) "-" else totalSearchedUrlCount.toString()
				)
				Spacer(modifier = Modifier.width(24.dp))
				// The blocked count is displayed exactly as passed, with no formatting.
				SearchInfoItem(
					indicatorColor = secondary,
					titleId = R.string.blocked_web_searches,
					count = blockedSearchedUrlCount
				)
			}
			
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = 10.dp),
				contentAlignment = Alignment.Center,
			)
			{
				// `pageCount` repeats the pager's count of 2 and must be changed along with it.
				HorizontalPagerIndicator(
					pagerState = pagerState,
					modifier = Modifier.padding(bottom = 12.dp),
					pageCount = 2,
					activeColor = primary,
					inactiveColor = primaryShadow6,
					indicatorWidth = 12.dp,
					indicatorHeight = 12.dp,
					indicatorShape = CircleShape,
				)
			}
		}
	} }
}
