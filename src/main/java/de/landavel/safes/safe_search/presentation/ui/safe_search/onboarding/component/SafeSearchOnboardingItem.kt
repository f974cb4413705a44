/*
 * Renders one onboarding page: an image with rounded corners sits centred above a centred caption,
 * and both come from resource ids. The caption colour comes from the palette value that AppColor
 * passes into its content lambda.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * textId must be a string resource id because stringResource resolves it, while imageId goes to
 * BaseImage unchanged.
 */
@Composable
fun SafeSearchOnboardingItem(textId: Int, imageId: Int) {
    AppColor {
        // fillMaxSize with centred alignment and arrangement keeps the image and caption together
        // as one block in the middle of the page.
        Column(
            Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            BaseImage(
                modifier = Modifier.clip(RoundedCornerShape(9.dp)),
                imageId = imageId
            )

            // The caption is inset 50dp on each side and sits 30dp below the image.
            Text(
                stringResource(textId),
                modifier = Modifier
                    .padding(horizontal = 50.dp)
                    .padding(top = 30.dp),
                color = it.primaryShadow7,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body2
            )
        }
    }
}
