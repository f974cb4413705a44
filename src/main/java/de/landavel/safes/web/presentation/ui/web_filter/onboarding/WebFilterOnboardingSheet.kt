/*
 * Shows the web filter onboarding sheet: a full-width panel filling 90% of the available height,
 * with a page layout and a top bar offering back or skip, a title, and next or done. The public
 * entry point calls the view model's confirmOnboarding once on first composition. It then passes
 * onDismiss as both the done and the skip callback. The content builds its list of page string and
 * drawable ids once, creates a coroutine scope, and hands both to
 * SmartAppOnboardingConstraintLayout. OnboardingTopBar is internal and takes page-position flags
 * from its caller to choose which callback a tap fires.
 */
package de.landavel.safes.web.presentation.ui.web_filter.onboarding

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.R

/**
 * Standard top bar height; requiredHeight below enforces it even if the parent constrains the bar
 * smaller.
 */
private val TopBarHeight = 56.dp

@Composable
fun WebFilterOnboardingSheet(
    onDismiss: () -> Unit,
    viewModel: WebFilterOnboardingViewModel = hiltViewModel(),
) {
    // With enabled set to false, this handler does not intercept system back presses, so they go
    // to other handlers instead of calling onDismiss.
    BackHandler(enabled = false, onBack = onDismiss)

    // The Unit key runs this once, when the sheet first enters composition, so confirmOnboarding
    // fires as soon as the sheet shows, before any done or skip tap; recompositions do not repeat
    // it.
    LaunchedEffect(Unit) {
        viewModel.confirmOnboarding()
    }

    // Done and skip both close the sheet the same way, so the two outcomes can't be told apart
    // here.
    WebFilterOnboardingContent(
        onDoneClick = onDismiss,
        onSkipClicked = onDismiss,
    )
}

@Composable
private fun WebFilterOnboardingContent(onDoneClick: () -> Unit, onSkipClicked: () -> Unit) {
    // Remembered so the page list is not rebuilt on each recomposition.
    val data = remember { getData() }
    // Scope tied to this composable's lifetime; coroutines launched in it are cancelled when the
    // sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.90f)
                .background(appColors.primaryShadow2)

        ) {
            // The call builds a value with the ConstraintLayout scope, and the trailing () invokes
            // it at once so its content is emitted inside this layout.
            SmartAppOnboardingConstraintLayout(
                scope = this,
                appColors = appColors,
                data = data,
                onDoneClick = onDoneClick,
                onSkipClicked = onSkipClicked,
                coroutineScope = coroutineScope
            )()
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
    onSkipClicked: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .requiredHeight(TopBarHeight)
    ) {
        // The leading slot holds either back or skip, never both: skip appears only on the first
        // page, back on every later page.
        if (!isFirstPage) {
            // Remembered in its own branch, so each branch keeps its own source; indication = null
            // below removes the ripple on tap.
            val backInteractionSource = remember { MutableInteractionSource() }
            Text(
                text = stringResource(id = R.string.back),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = backInteractionSource,
                        indication = null,
                        onClick = onPreviousClick
                    ),
                color = appColors.primaryShadow7,
                style = Type.medium.caption
            )
        } else {
            val skipInteractionSource = remember { MutableInteractionSource() }
            Text(
                text = stringResource(id = R.string.skip),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = skipInteractionSource,
                        indication = null,
                        onClick = onSkipClicked
                    ),
                color = appColors.primaryShadow7,
                style = Type.medium.caption
            )
        }

        Text(
            text = stringResource(id = R.string.web_filter),
            modifier = Modifier
                .align(Alignment.Center),
            color = appColors.primaryShadow7,
            style = Type.bold.subtitle2
        )

        val nextInteractionSource = remember { MutableInteractionSource() }
        // On the last page the label reads done and a tap closes the flow. On any other page it
        // reads next and a tap advances.
        Text(
            text = stringResource(id = if (isLastPage) R.string.done else R.string.next),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = nextInteractionSource,
                    indication = null,
                    onClick = {
                        if (isLastPage) {
                            onDoneClick()
                        } else {
                            onNextClick()
                        }
                    }
                ),
            color = appColors.primaryShadow7,
            style = Type.medium.caption
        )
    }
}

// Onboarding pages as (description string, image drawable) pairs.
private fun getData(): List<Pair<Int, Int>> {
    // Builds a new list on every call; the caller's remember limits this to once per composition.
    return listOf(
        Pair(R.string.web_filter_onboarding_1_desc, R.drawable.web_filter_onboarding_image_1),
        Pair(R.string.web_filter_onboarding_2_desc, R.drawable.web_filter_onboarding_image_2),
        Pair(R.string.web_filter_onboarding_3_desc, R.drawable.web_filter_onboarding_image_3),
        Pair(R.string.web_filter_onboarding_4_desc, R.drawable.web_filter_onboarding_image_4),
        Pair(R.string.web_filter_onboarding_5_desc, R.drawable.web_filter_onboarding_image_5),
    )
}
