/*
 * Suspends while the given pager animates its scroll to the requested page, so callers must run it
 * inside a coroutine.
 */
package de.landavel.safes.base.presentation.ui.component

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal suspend fun animateToPage(
    pagerState: PagerState,
    page: Int,
) = pagerState.animateScrollToPage(page)
