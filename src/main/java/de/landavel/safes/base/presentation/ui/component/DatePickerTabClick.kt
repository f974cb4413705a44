/*
 * Creates a tab click handler that starts the pager's animated scroll to the given page in the
 * supplied coroutine scope.
 */
package de.landavel.safes.base.presentation.ui.component

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal fun DatePickerTabClick(
    scope: CoroutineScope,
    pagerState: PagerState,
    page: Int,
): () -> Unit = { ->
    scope.launch {
        // The scroll suspends, so it runs in a launched coroutine instead of blocking the click
        // callback.
        animateToPage(pagerState, page)
    }
}
