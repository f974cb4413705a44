package de.landavel.safes.web.presentation.ui.web_filter.onboarding

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import de.landavel.safes.web.presentation.ui.web_filter.onboarding.component.WebFilterOnboardingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pins the sheet handle to the top centre. */
internal object SheetHandleConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}

/** Places the top bar below the sheet handle, across the full width. */
internal class TopBarConstraint(private val sheetHandle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(sheetHandle.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}

/** Fills the space between the top bar and the page indicator. */
internal class PagerConstraint(
    private val topBar: ConstrainedLayoutReference,
    private val indicator: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(topBar.bottom)
        constrainAs.bottom.linkTo(indicator.top)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}

/** Pins the page indicator to the bottom centre. */
internal object IndicatorConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}

/** Scrolls to the next page; does nothing on the last one. */
@OptIn(ExperimentalPagerApi::class)
internal class NextPageAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val data: List<Pair<Int, Int>>,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            if (pagerState.currentPage < data.size - 1) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}

/** Scrolls back to the previous page. */
@OptIn(ExperimentalPagerApi::class)
internal class PreviousPageAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
    }
}

/** One onboarding page: the (description, image) pair at the page index. */
@OptIn(ExperimentalPagerApi::class)
internal fun PagerPageContent(data: List<Pair<Int, Int>>): @Composable PagerScope.(Int) -> Unit = { page ->
    WebFilterOnboardingItem(textId = data[page].first, imageId = data[page].second)
}
