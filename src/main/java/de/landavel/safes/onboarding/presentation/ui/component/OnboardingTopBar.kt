/*
 * Draws a fixed-height top bar for the onboarding pages, with a back arrow at the left edge and a
 * skip label at the right edge. Each is shown or hidden by the callback and page flags passed in,
 * and both take their tint from the palette that AppColor supplies.
 */
package de.landavel.safes.onboarding.presentation.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Applied through requiredHeight, so the bar stays this tall even when the parent's constraints
 * are tighter or looser.
 */
private val AppBarHeight = 56.dp

@Composable
fun OnboardingTopBar(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onSkipClicked: () -> Unit,
    isFirstPage: Boolean,
    isLastPage: Boolean
) {
    AppColor { appColors ->
        Box(
            modifier = modifier
                .requiredHeight(AppBarHeight)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A null onBack hides the arrow on every page, and a non-null one still hides it on
            // the first page.
            if (onBack != null && isFirstPage.not()) {
                // Aligning to CenterStart overrides the Box's centered default and pins the button
                // to the left edge.
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(
                        painter = painterResource(id = de.landavel.safes.base.R.drawable.ic_arrow_back),
                        contentDescription = null,
                        tint = appColors.primary
                    )
                }
            }

            // The skip label shows on every page except the last, whether or not the back arrow is
            // shown.
            if (isLastPage.not()) {
                ClickableText(
                    text = AnnotatedString(
                        text = stringResource(id = de.landavel.safes.onboarding.R.string.skip),
                        spanStyle = SpanStyle(color = appColors.primaryShadow1)
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    style = Type.regular.subtitle2,
                    onClick = { onSkipClicked.invoke() }
                )
            }
        }
    }
}
