/*
 * Shows the safe-search onboarding as a bottom sheet of description-and-image pages, under a top
 * bar whose labels depend on the page position. SafeSearchOnboardingSheet confirms onboarding with
 * its view model once, on first composition, then gives the same dismiss callback to both Done and
 * Skip. SafeSearchOnboardingContent remembers the page list and a coroutine scope. It passes them,
 * with the colours and callbacks, to ConstraintLayoutContent inside a ConstraintLayout at the
 * sheet's default height fraction. OnboardingTopBar is internal so that code outside this file can
 * place it and wire the page navigation.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.runtime.LaunchedEffect
import de.landavel.safes.base.presentation.constant.BottomSheetConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.R

/**
 * requiredHeight applies this value even when the parent offers a different height, so the bar
 * always takes 56 dp.
 */
private val TopBarHeight: Dp = 56.dp

@Composable
fun SafeSearchOnboardingSheet(
    onDismiss: () -> Unit,
    model: SafeSearchOnboardingViewModel = hiltViewModel()
) {

    // With enabled set to false, this handler does not consume back presses, so onDismiss is never
    // called from here.
    BackHandler(enabled = false, onBack = { onDismiss() })

    // The Unit key makes the effect run once when the sheet enters composition, not on each
    // recomposition. Confirmation therefore happens as soon as the sheet is shown, however the
    // user later leaves it.
    LaunchedEffect(key1 = Unit) {
        model.confirmOnboarding()
    }

    // Done and Skip both receive onDismiss, so the two exits behave the same.
    SafeSearchOnboardingContent(
        onDoneClick = onDismiss,
        onSkipClicked = onDismiss
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun SafeSearchOnboardingContent(
    onDoneClick: () -> Unit,
    onSkipClicked: () -> Unit,
) {
    // remember keeps this list across recompositions instead of building it again.
    val data = remember { getData() }
    // The scope is cancelled when this content leaves composition, so work launched in it cannot
    // outlive the sheet.
    val scope = rememberCoroutineScope()

    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(BottomSheetConstants.DefaultHeightFraction)
                .background(color = appColors.primaryShadow2)
        ) {
            // this is the ConstraintLayoutScope, passed along so the content's children are laid
            // out by this ConstraintLayout.
            ConstraintLayoutContent(this, appColors, data, onDoneClick, onSkipClicked, scope).Content()
        }
    }
}

@Composable
internal fun OnboardingTopBar(
    modifier: Modifier,
    isFirstPage: Boolean,
    isLastPage: Boolean,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onDoneClick: () -> Unit,
    appColors: Colors,
    onSkipClicked: () -> Unit,
) {

    Box(
        modifier = modifier
            .fillMaxWidth()
            .requiredHeight(TopBarHeight),
        contentAlignment = Alignment.TopStart
    ) {

        // The left slot shows Back on every page except the first, and Skip on the first. Both
        // labels pass indication null, so a tap shows no ripple.
        if (isFirstPage.not()) {
            Text(
                text = stringResource(id = R.string.back),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onPreviousClick
                    ),
                color = appColors.primaryShadow7,
                style = Type.medium.caption
            )
        } else {
            Text(
                text = stringResource(id = R.string.skip),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onSkipClicked
                    ),
                color = appColors.primaryShadow7,
                style = Type.medium.caption
            )
        }

        Text(
            text = stringResource(id = R.string.safe_search),
            modifier = Modifier
                .align(Alignment.Center),
            color = appColors.primaryShadow7,
            style = Type.bold.subtitle2
        )

        val source = remember { MutableInteractionSource() }

        // On the last page this label reads Done and calls onDoneClick; on any other page it reads
        // Next and calls onNextClick. If one page is both first and last, the bar shows Skip on
        // the left and Done on the right.
        Text(
            text = stringResource(id = if(isLastPage) R.string.done else R.string.next),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = {
                        if(isLastPage) onDoneClick() else onNextClick()
                    }
                ),
            color = appColors.primaryShadow7,
            style = Type.medium.caption
        )

    }

}

/**
 * Each of the five pairs holds a description string resource and its image drawable.
 */
private fun getData() = listOf(
        Pair(R.string.safe_search_onboarding_1_desc, R.drawable.safe_search_onboarding_image_1),
        Pair(R.string.safe_search_onboarding_2_desc, R.drawable.safe_search_onboarding_image_2),
        Pair(R.string.safe_search_onboarding_3_desc, R.drawable.safe_search_onboarding_image_3),
        Pair(R.string.safe_search_onboarding_4_desc, R.drawable.safe_search_onboarding_image_4),
        Pair(R.string.safe_search_onboarding_5_desc, R.drawable.safe_search_onboarding_image_5)
)
