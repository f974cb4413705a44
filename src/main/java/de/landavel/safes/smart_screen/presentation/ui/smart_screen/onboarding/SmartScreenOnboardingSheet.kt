/*
 * Shows a six-page onboarding bottom sheet for the smart screen: a fixed top bar sits above a
 * horizontal pager, and each page shows an image beside a text. The public composable asks the
 * view model to confirm onboarding once on entry, then hands the same dismiss callback to back,
 * skip and done. Inside the content composable, a single pager state is shared by the top bar and
 * the pager. The top bar reads first/last page flags derived from that state and moves pages by
 * launching animated scrolls in a remembered coroutine scope.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import de.landavel.safes.base.presentation.constant.BottomSheetConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Sizes
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Fixed height of the top bar; the pager is constrained to fill whatever height remains below it.
 */
private val TopBarHeight = 56.dp

/**
 * Onboarding is confirmed as soon as the sheet is composed, so leaving by system back or skip
 * still counts as confirmed, not only finishing with done.
 */
@Composable
fun SmartScreenOnboardingSheet(
    onDismiss: () -> Unit,
    model: SmartScreenOnboardingViewModel = hiltViewModel()
) {
    BackHandler {
        onDismiss()
    }
    // Keyed on Unit, so recompositions do not repeat the call; it runs again only if the sheet
    // leaves and re-enters composition.
    LaunchedEffect(Unit) {
        model.confirmOnboarding()
    }

    SmartScreenOnboardingContent(
        onDoneClick = onDismiss,
        onSkipClicked = onDismiss
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun SmartScreenOnboardingContent(
    onDoneClick: () -> Unit,
    onSkipClicked: () -> Unit
) {
    // Remembered so the list is not rebuilt on recomposition; its size is also the pager's page
    // count.
    val data = remember { getData() }
    val scope = rememberCoroutineScope()
    // Created without arguments, so the pager starts on page 0.
    val pagerState = rememberPagerState()

    AppColor { colors ->
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(BottomSheetConstants.DefaultHeightFraction)
                .background(colors.primaryShadow2)
        ) {
            // Recomputed on each recomposition from the pager state, so the top bar labels change
            // once the current page changes.
            val isFirstPage = pagerState.currentPage == 0
            // pageCount comes from data.count(), which is 6, so this is true only when currentPage
            // is 5 (5 + 1 == 6).
            val isLastPage = pagerState.pageCount == pagerState.currentPage + 1
            val (header, content) = createRefs()
            OnboardingTopBar(
                modifier = Modifier.constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                isFirstPage = isFirstPage,
                isLastPage = isLastPage,
                onNextClick = {
                    scope.launch {
                        // The top bar calls next only when not on the last page, so the +1 target
                        // stays below pageCount; animateScrollToPage suspends, hence the launched
                        // coroutine.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                },
                onPreviousClick = {
                    scope.launch {
                        // Previous is wired only to the back label, which is shown only off the
                        // first page, so the target is never below 0.
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                },
                onDoneClick = onDoneClick,
                colors = colors,
                onSkipClicked = onSkipClicked,
            )
            // Spans from the header's bottom to the parent's bottom, taking the sheet height left
            // after the 56 dp bar.
            HorizontalPager(
                count = data.count(),
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(header.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                state = pagerState,
                itemSpacing = Sizes.extraLarge
            ) {
                // it is the page index; first of the pair is the text resource and second is the
                // image resource.
                val page = data[it]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(horizontal = Sizes.extraLarge)
                ) {
                    // The image and the text each have weight 1f, so they split the row width
                    // evenly.
                    Image(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(id = page.second),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                    // Status bar padding plus a large bottom padding push the text down from the
                    // top and up from the bottom within its half of the row.
                    Text(
                        modifier = Modifier
                            .statusBarsPadding()
                            .padding(bottom = Sizes.extraExtraExtraExtraExtraLarge)
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        text = stringResource(id = page.first),
                        color = colors.primaryShadow7,
                        style = Type.medium.caption
                    )
                }
            }
        }
    }
}

/**
 * Stateless bar with three slots: the left slot shows back or skip, the centre shows the title,
 * and the right slot shows next or done, depending on the page flags passed in.
 */
@Composable
private fun OnboardingTopBar(
    modifier: Modifier,
    isFirstPage: Boolean,
    isLastPage: Boolean,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onDoneClick: () -> Unit,
    colors: Colors,
    onSkipClicked: () -> Unit
) {
    Box(
        modifier
            .fillMaxWidth()
            .requiredHeight(TopBarHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // On page 0 the left slot becomes skip, which dismisses, since there is no previous page.
        // Labels use a null indication, so taps show no ripple.
        if (!isFirstPage) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onPreviousClick,
                    ),
                text = stringResource(id = R.string.back),
                color = colors.primaryShadow7,
                style = Type.medium.caption
            )
        } else {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onSkipClicked,
                    ),
                text = stringResource(id = R.string.skip),
                color = colors.primaryShadow7,
                style = Type.medium.caption
            )
        }
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.smart_screen),
            color = colors.primaryShadow7,
            style = Type.bold.subtitle2
        )

        // The click picks its action from isLastPage when tapped; for example, on page 5 of 6 it
        // calls onDoneClick and dismisses, while on any earlier page it advances one page.
        Text(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { if (isLastPage) onDoneClick() else onNextClick() },
                ),
            text = stringResource(id = if (isLastPage) R.string.done else R.string.next),
            color = colors.primaryShadow7,
            style = Type.medium.caption
        )
    }
}

/**
 * Each pair is (text, image) in page order. Adding or removing an entry changes the page count and
 * the last-page check with no other edits.
 */
private fun getData() = listOf(
    Pair(R.string.smart_screen_onboarding_1_desc, R.drawable.smart_screen_onboarding_image_1),
    Pair(R.string.smart_screen_onboarding_2_desc, R.drawable.smart_screen_onboarding_image_2),
    Pair(R.string.smart_screen_onboarding_3_desc, R.drawable.smart_screen_onboarding_image_3),
    Pair(R.string.smart_screen_onboarding_4_desc, R.drawable.smart_screen_onboarding_image_4),
    Pair(R.string.smart_screen_onboarding_5_desc, R.drawable.smart_screen_onboarding_image_5),
    Pair(R.string.smart_screen_onboarding_6_desc, R.drawable.smart_screen_onboarding_image_6)
)
