/*
 * Renders one onboarding page as a single vertically scrollable, horizontally centered column: a
 * square image, a bold title and a description, with both texts looked up from string resource
 * ids. Text colors come from the appColors value handed to the AppColor lambda.
 */
package de.landavel.safes.onboarding.presentation.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Content of an Onboarding page, he's only a simple stack of Image, Title, Description.
 */
@Composable
fun OnboardingContent(
    modifier: Modifier = Modifier,
    imageId: Int,
    titleId: Int,
    descriptionId: Int,
) {
    // The title and description colors are read from appColors, so the whole layout is built
    // inside this lambda.
    AppColor { appColors ->
        val scrollState: ScrollState = rememberScrollState()

        // The caller's modifier is applied first. Vertical scroll, with state remembered across
        // recompositions, lets content taller than the available height be scrolled.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .verticalScroll(
                    state = scrollState,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The padding comes before fillMaxWidth, which narrows the image, and aspectRatio 1
            // then makes its height equal its width. On a 360dp-wide screen this gives a 220dp
            // square.
            BaseImage(
                modifier = Modifier
                    .padding(horizontal = 70.dp)
                    .fillMaxWidth()
                    .aspectRatio(1.0f),
                imageId = imageId,
            )

            // The 40dp top padding separates the title from the image. The 80dp insets leave the
            // title 200dp to wrap within on a 360dp screen.
            Text(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 80.dp),
                text = stringResource(id = titleId),
                style = Type.bold.h5,
                color = appColors.info,
                textAlign = TextAlign.Center,
            )

            // The description uses the same 80dp insets as the title, so both texts wrap to the
            // same width, 16dp below it.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 80.dp),
                text = stringResource(id = descriptionId),
                style = Type.semiBold.subtitle2,
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Center,
            )
        }
    }
}
