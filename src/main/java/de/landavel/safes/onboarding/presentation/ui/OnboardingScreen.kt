/*
 * Shows the onboarding flow: on Android 13 and later it asks once for the notification permission,
 * then renders a four-page swipeable carousel of images with a title and description under them,
 * plus skip and next buttons. The pager state is the one source of position: it drives the image
 * scale, the dot indicator and the text fade, while a copied page index picks which title and
 * description strings are shown. Both buttons report the current page as a 1-based number, and the
 * outer function routes them to the view model's confirm and skipSteps.
 */
package de.landavel.safes.onboarding.presentation.ui

import android.Manifest
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.onboarding.R
import kotlin.math.abs

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun OnboardingScreen(
    model: OnboardingViewModel = hiltViewModel()
) {
    // POST_NOTIFICATIONS is only a runtime permission from API 33, so older devices get null here
    // and no request is made.
    val notificationPermissionState = if (Build.VERSION.SDK_INT >= 33) {
        rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)
    } else null

    // Keyed on Unit, so the request is launched once when the screen enters composition, not on
    // every recomposition; with a null state the ?. call does nothing.
    LaunchedEffect(key1 = Unit) {
        notificationPermissionState?.launchPermissionRequest()
    }

    BaseScaffold {
        // confirm receives the 1-based page number, while the skip lambda drops its Int argument
        // and calls skipSteps with nothing.
        OnboardingContent(
            onConfirmClicked = model::confirm,
            onSkipClick = { model.skipSteps() },
        )
    }
}

// region Content
private val HeaderShape = RoundedCornerShape(bottomStart = 40.dp, bottomEnd = 40.dp)

// Offset of the pager position from page, e.g. -0.3 while page 3 is swiped towards page 2.
private fun PagerState.calculateCurrentOffsetForPage(page: Int) = currentPage + currentPageOffset - page

/**
 * Everything sits in one ConstraintLayout: a coloured header background, the pager and its dots
 * inside it, then title, description and the button row stacked below. Both callbacks receive
 * currentPage + 1, so values run from 1 to 4.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun OnboardingContent(
    onConfirmClicked: (Int) -> Unit,
    onSkipClick: (Int) -> Unit,
) {
    // Created without arguments, so the pager starts on page 0 and its state survives
    // recomposition.
    val pagerState = rememberPagerState()
    // Each Triple holds the image drawable, the title string and the description string for one
    // page; the list index matches the pager page, and the pager count below must stay equal to
    // this list's size.
    val pages = remember {
        listOf(
            Triple(
                first = R.drawable.pic_onboarding1,
                second = R.string.onboarding_1_title,
                third = R.string.onboarding_1_description,
            ),
            Triple(
                first = R.drawable.pic_onboarding2,
                second = R.string.onboarding_2_title,
                third = R.string.onboarding_2_description,
            ),
            Triple(
                first = R.drawable.pic_onboarding3,
                second = R.string.onboarding_3_title,
                third = R.string.onboarding_3_description,
            ),
            Triple(
                first = R.drawable.pic_onboarding4,
                second = R.string.onboarding_4_title,
                third = R.string.onboarding_4_description,
            ),
        )
    }
    // Written only by the snapshotFlow collector further down, so the title and description switch
    // only when the pager's currentPage changes, not during every frame of a swipe.
    var pageIndex by remember { mutableStateOf(0) }
    AppColor { colors ->
        val systemUiController = rememberSystemUiController()

        // Keyed on the controller, so the status bar is hidden once per controller; onDispose
        // restores nothing, so the bar stays hidden after this screen leaves composition.
        DisposableEffect(systemUiController) {
            systemUiController.isStatusBarVisible = false

            onDispose {}
        }
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Six references, one per constrained child; the names pair each child with its
            // constrainAs block.
            val (headerText, headerTopBackground, headerDotsSelector, headerImage,
                footerText, footerButtons
            ) = createRefs()

            // Empty Spacer used purely as the coloured header area with rounded bottom corners,
            // sized to 55% of the parent's height.
            Spacer(modifier = Modifier
                .background(
                    color = colors.primary,
                    shape = HeaderShape
                )
                .constrainAs(headerTopBackground) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(headerText.top, (-40).dp)
                    height = Dimension.percent(.55f)
                }
            )
            // The page count is fixed at 4 and must match the pages list, or pages[index] would go
            // out of range.
            HorizontalPager(
                count = 4,
                state = pagerState,
                modifier = Modifier
                    .constrainAs(headerImage) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(headerTopBackground.top)
                        // The negative margin lets the pager extend 30dp past the bottom edge of
                        // the header background.
                        bottom.linkTo(headerTopBackground.bottom, (-30).dp)
                    }
            ) { index ->
                Image(
                    painterResource(pages[index].first),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .scale(.25f + 1.071f * pagerState.calculateCurrentOffsetForPage(index) * -1)
                )
            }
            // Dots follow the same pager state as the images, so the active dot moves with the
            // swipe; it sits 12dp above the header background's bottom.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                activeColor = colors.onPrimary,
                inactiveColor = MaterialTheme.colorScheme.secondaryContainer,
                modifier = Modifier
                    .constrainAs(headerDotsSelector) {
                        start.linkTo(headerTopBackground.start)
                        end.linkTo(headerTopBackground.end)
                        bottom.linkTo(headerTopBackground.bottom, 12.dp)
                    }
            )
            // Title text comes from pageIndex, while its alpha is measured against the live pager
            // offset, so it fades out during a drag and reappears when currentPage changes.
            Text(
                text = stringResource(id = pages[pageIndex].second),
                style = MaterialTheme.typography.headlineSmall.copy(
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 36.sp,
                    letterSpacing = 1.5.sp,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .alpha(pagerState.calculateCurrentOffsetForPage(pageIndex).let {
                        println("UI: $pageIndex | $it")
                        // At the settled offsets -1, 0 and 1 the alpha is 1. Anywhere else it is
                        // one minus the absolute offset, so offset 0.4 gives 0.6.
                        if (it == -1f || it == 0f || it == 1f) {
                            1f
                        } else {
                            1f - abs(it)
                        }
                    })
                    .constrainAs(headerText) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Placed 16dp below the header background; the description and buttons are
                        // chained beneath it.
                        top.linkTo(headerTopBackground.bottom, 16.dp)
                    }
            )
            // The description uses the same alpha rule as the title, so both texts fade together.
            Text(
                text = stringResource(id = pages[pageIndex].third),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .alpha(pagerState.calculateCurrentOffsetForPage(pageIndex).let {
                        if (it == -1f || it == 0f || it == 1f) {
                            1f
                        } else {
                            1f - abs(it)
                        }
                    })
                    .constrainAs(footerText) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(headerText.bottom, 16.dp)
                        // Linked both to the title above and the buttons below, so the description
                        // sits in the space between them.
                        bottom.linkTo(footerButtons.top)
                    },
                )

            // Keep the shown title and description in sync with the current pager page
            LaunchedEffect(Unit) {
                // snapshotFlow emits only when currentPage reads a new value, so pageIndex is
                // written once per page change; the Unit key keeps a single collector for the
                // screen's lifetime.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    pageIndex = page
                }
            }
            // Row pinned to the parent's bottom with 16dp padding; the weighted Spacer pushes skip
            // to the left edge and next to the right.
            Row(
                modifier = Modifier
                    .constrainAs(footerButtons) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Sends the 1-based page, for example 3 when the third page is showing;
                // OnboardingScreen ignores this value for skip.
                Button(
                    onClick = { onSkipClick(pagerState.currentPage.plus(1)) },
                    colors = ButtonDefaults.elevatedButtonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    )
                ) {
                    Text(text = stringResource(id = R.string.action_skip))
                }
                Spacer(modifier = Modifier.weight(1f))
                // Does not move the pager itself; it only passes the 1-based page, such as 4 on
                // the last page, to the confirm callback.
                Button(
                    onClick = { onConfirmClicked(pagerState.currentPage.plus(1)) },
                    colors = ButtonDefaults.elevatedButtonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    )
                ) {
                    Text(text = stringResource(id = R.string.action_next))
                }
            }
        }
    }
}

// endregion
