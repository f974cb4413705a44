/*
 * Shows a paged onboarding bottom sheet built from the page list in getData, where each page pairs
 * a description string, a main image and an optional icon. The entry composable handles back
 * presses, asks the view model to confirm onboarding once, and passes the same dismiss callback
 * for both done and skip. The content composable keeps the page list, a coroutine scope and a
 * pager state across recompositions and hands them, with theme colors, to a constraint-layout
 * child. The top bar picks its left and right labels from first-page and last-page flags and sends
 * each tap to the matching callback.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_onboarding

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
import com.google.accompanist.pager.rememberPagerState
import de.landavel.safes.base.presentation.constant.BottomSheetConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_app.R
import de.landavel.safes.smart_app.presentation.smart_app_rule.smart_app_onboarding.SmartAppOnboardingViewModel

/**
 * Fixed height of the onboarding top bar, applied with requiredHeight so the parent's constraints
 * cannot shrink or stretch it.
 */
private val TopBarHeight = 56.dp

@Composable
fun SmartAppOnboardingSheet(
    onDismiss: () -> Unit,
    model: SmartAppOnboardingViewModel = hiltViewModel()
) {
    // A back press dismisses the sheet, so back, Skip and Done all end the same way.
    BackHandler(onBack = { onDismiss() })
    // Keyed on Unit, this runs once when the sheet enters composition, not on each recomposition,
    // so confirmOnboarding is called as soon as the sheet is shown, even if the user skips right
    // away.
    LaunchedEffect(Unit) {
        model.confirmOnboarding()
    }

    // Done and Skip both map to onDismiss; the caller cannot tell which one closed the sheet.
    SmartAppOnboardingContent(
        onDoneClick = onDismiss,
        onSkipClicked = onDismiss
    )
}

@Composable
private fun SmartAppOnboardingContent(
    onDoneClick: () -> Unit,
    onSkipClicked: () -> Unit
) {
    // The page list is built once and reused on later recompositions instead of being rebuilt each
    // time.
    val data = remember { getData() }
    val scope = rememberCoroutineScope()
    // The pager state is created at this level so the current page survives recomposition of the
    // child that reads and changes it.
    val pagerState = rememberPagerState()

    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(BottomSheetConstants.DefaultHeightFraction)
                .background(appColors.primaryShadow2)
        ) {
            // Every piece of state lives in this parent and is passed down, so the child holds
            // none of its own.
            SmartAppOnboardingConstraintContent(
                pagerState = pagerState,
                data = data,
                onDoneClick = onDoneClick,
                onSkipClicked = onSkipClicked,
                appColors = appColors,
                scope = scope
            )
        }
    }
}

/**
 * The left slot shows Skip on the first page and Previous on every other page; the right slot
 * shows Done on the last page and Next elsewhere.
 */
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
            .requiredHeight(TopBarHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // On the first page the left slot is Skip, and from the second page on it is Previous; if
        // both flags are true, the bar shows Skip and Done together.
        if (!isFirstPage) {
            // Passing indication = null turns off the ripple, so the label reacts to taps with no
            // visual feedback.
            Text(
                text = stringResource(id = R.string.previous),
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
        // The centered title does not change with the page.
        Text(
            text = stringResource(id = R.string.smart_app),
            modifier = Modifier.align(Alignment.Center),
            color = appColors.primaryShadow7,
            style = Type.bold.subtitle2
        )
        // The label and the action read the same isLastPage flag, so the text and the callback
        // always agree: when it is true the bar shows Done and calls onDoneClick, otherwise it
        // shows Next and calls onNextClick.
        Text(
            text = stringResource(id = if (isLastPage) R.string.done else R.string.next),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { if (isLastPage) onDoneClick() else onNextClick() }
                ),
            color = appColors.primaryShadow7,
            style = Type.medium.caption
        )
    }
}

// Each page: description text, main image, optional side icon.
private fun getData(): List<Triple<Int, Int, Int?>> = listOf(
    Triple(R.string.app_rule_onboarding_1_desc, R.drawable.smart_app_onboarding_image_1, null),
    Triple(R.string.app_rule_onboarding_2_desc, R.drawable.smart_app_onboarding_image_2, R.drawable.ic_smart_app_always_allowed),
    Triple(R.string.app_rule_onboarding_3_desc, R.drawable.smart_app_onboarding_image_3, R.drawable.ic_smart_app_duration),
    Triple(R.string.app_rule_onboarding_4_desc, R.drawable.smart_app_onboarding_image_4, R.drawable.ic_smart_app_always_blocked),
    Triple(R.string.app_rule_onboarding_5_desc, R.drawable.smart_app_onboarding_image_5, null),
    Triple(R.string.app_rule_onboarding_6_desc, R.drawable.smart_app_onboarding_image_6, null)
)
