/*
 * Renders one page of an onboarding pager. A full-screen box stacks three background images picked
 * by pageIndex, then a ConstraintLayout draws on top of them a top bar, the page's own content, a
 * confirm button and a fixed logo with caption. Page content comes from data[pageIndex], a triple
 * of resource ids that OnboardingPageItem unpacks by position into OnboardingContent. The
 * first-page and last-page flags come from the shared pagerState's currentPage, not from
 * pageIndex. Skip and confirm clicks go straight to the caller's lambdas.
 */
package de.landavel.safes.onboarding.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.PagerState
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.onboarding.R
import kotlin.Triple

/**
 * Parsed once when the file loads and shared by every page as the fill behind all images.
 */
private val BackgroundColor = Color(android.graphics.Color.parseColor("#F4F4F4"))
@Composable
fun OnboardingItem(
    modifier: Modifier = Modifier,
    data: List<Triple<Int, Int, Int>>,
    pagerState: PagerState,
    pageIndex: Int,
    onConfirmClicked: () -> Unit,
    onSkipClick: () -> Unit
) {
    // Reads pagerState.currentPage rather than pageIndex. With four pages and currentPage 3,
    // isLastPage is true for every page composed at that moment, including page 2 while it is
    // still partly visible during a swipe.
    val isFirstPage = pagerState.currentPage == 0
    // The last index is pageCount - 1. With pageCount 0 this compares against -1, so the flag is
    // never true.
    val isLastPage = pagerState.currentPage == pagerState.pageCount - 1


    // AppColor hands in the colour set that the button and caption use below.
    AppColor { appColors ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(BackgroundColor)
        ) {

            // The top corner image alternates sides: TopEnd for indexes 0 and 2, TopStart for 1, 3
            // and any other index. Any index from 3 upward gets the fourth top image.
            BaseImage(
                modifier = Modifier
                    .align(
                        when (pageIndex) {
                            0 -> Alignment.TopEnd
                            1 -> Alignment.TopStart
                            2 -> Alignment.TopEnd
                            3 -> Alignment.TopStart
                            else -> Alignment.TopStart
                        }
                    )
                    .wrapContentSize(),
                imageId = when (pageIndex) {
                    0 -> R.drawable.pic_onboarding_background1_top
                    1 -> R.drawable.pic_onboarding_background2_top
                    2 -> R.drawable.pic_onboarding_background3_top
                    else -> R.drawable.pic_onboarding_background4_top
                },
            )
            // The bottom corner image mirrors the top one: BottomStart for 0 and 2, BottomEnd
            // otherwise. Unlike the top image, an index outside 0..3 falls back to the first
            // bottom image, so pageIndex 5 pairs the fourth top image with the first bottom image.
            BaseImage(
                modifier = Modifier
                    .align(
                        when (pageIndex) {
                            0 -> Alignment.BottomStart
                            1 -> Alignment.BottomEnd
                            2 -> Alignment.BottomStart
                            3 -> Alignment.BottomEnd
                            else -> Alignment.BottomEnd
                        }
                    )
                    .wrapContentSize(),
                imageId = when (pageIndex) {
                    0 -> R.drawable.pic_onboarding_background1_bottom
                    1 -> R.drawable.pic_onboarding_background2_bottom
                    2 -> R.drawable.pic_onboarding_background3_bottom
                    3 -> R.drawable.pic_onboarding_background4_bottom
                    else -> R.drawable.pic_onboarding_background1_bottom
                },
            )
            // Declared after both corner images, so this full-size layer is drawn over them
            // wherever it is opaque. An unknown index falls back to the first image.
            BaseImage(
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center),
                imageId = when (pageIndex) {
                    0 -> R.drawable.pic_onboarding_background1
                    1 -> R.drawable.pic_onboarding_background2
                    2 -> R.drawable.pic_onboarding_background3
                    3 -> R.drawable.pic_onboarding_background4
                    else -> R.drawable.pic_onboarding_background1
                },
            )
            // Matches the Box size, so every parent constraint inside refers to the whole page
            // area.
            ConstraintLayout(
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center),
            ) {
                // The refs for button and column both link to parent.bottom, so the two overlap at
                // the bottom edge. Only their bottom paddings, 100dp and 30dp, keep them apart.
                val (topBar, column, button, pageItem) = createRefs()
                OnboardingTopBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(topBar) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    onSkipClicked = onSkipClick,
                    isFirstPage = isFirstPage,
                    isLastPage = isLastPage
                )
                // Indexing throws IndexOutOfBoundsException when data has fewer than pageIndex + 1
                // entries. The background choices above accept any index, but this lookup does
                // not.
                OnboardingPageItem(
                    data = data[pageIndex],
                    modifier = Modifier.constrainAs(pageItem) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(topBar.bottom)
                    }
                )
                // Fades the button in and out with isLastPage. Because that flag follows
                // currentPage, the button appears once the pager's current page becomes the last
                // one.
                AnimatedVisibility(
                    visible = isLastPage,
                    modifier = Modifier
                        .padding(horizontal = 74.dp)
                        .padding(bottom = 100.dp)
                        .fillMaxWidth()
                        .constrainAs(button) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The order of modifiers matters. The clip comes before background and
                    // clickable, so the fill and the ripple stay inside the 10dp corners. The
                    // clickable comes before the padding, so the whole full-width padded area
                    // takes taps, not just the text.
                    Text(
                        text = stringResource(id = R.string.lets_go),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(
                                appColors.info, RoundedCornerShape(10.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(),
                                onClick = onConfirmClicked
                            )
                            .padding(horizontal = 56.dp, vertical = 13.dp)
                            .wrapContentSize(),
                        color = appColors.background,
                        textAlign = TextAlign.Start,
                        style = Type.medium.button,
                    )
                }
                // The logo and caption are anchored to the bottom on every page. The 72dp top
                // padding on the icon adds to the column's height above that anchor.
                Column(
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .fillMaxWidth()
                        .constrainAs(column) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BaseImage(
                        modifier = Modifier
                            .padding(top = 72.dp)
                            .size(38.dp),
                        imageId = R.drawable.ic_onboarding_safes,
                    )
                    // The 80dp side insets narrow the caption, so it wraps into a centred block
                    // under the icon.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 80.dp)
                            .padding(top = 4.dp),
                        text = stringResource(R.string.onboarding_safes),
                        textAlign = TextAlign.Center,
                        style = Type.bold.caption,
                        color = appColors.primaryShadow1
                    )

                }

            }
        }
    }
}

/**
 * Unpacks the triple by position: first is the title id, second the description id, third the
 * image id. A triple built in another order would show the wrong resources without any error,
 * since all three are plain Ints.
 */
@Composable
internal fun OnboardingPageItem(
    data: Triple<Int, Int, Int>,
    modifier: Modifier = Modifier,
) {
    OnboardingContent(
        modifier = modifier,
        titleId = data.first,
        descriptionId = data.second,
        imageId = data.third,
    )
}
